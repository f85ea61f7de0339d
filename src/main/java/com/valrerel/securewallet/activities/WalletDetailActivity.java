/*
 * Shows one wallet entry in detail. onCreate inflates and checks the layout, then reads a Params
 * extra; when the extra is present, its BalanceAndPriceModel goes to bindWallet and then to the
 * view model's loadTransactions. bindWallet fills the icon, name, price, USD value and amount, and
 * wires the see-all, pull-to-refresh, receive and send controls. The binding field is shared state
 * that onCreate must set before bindWallet runs. The coin and transactions streams of the view
 * model are observed for this activity's lifecycle, openSend starts SendActivity with a model, and
 * Params carries the model through the intent as a Parcelable.
 */
package com.valrerel.securewallet.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import app.assets.WalletDetailViewModel;
import app.model.BalanceAndPriceModel;
import app.ui.ReceiveClickListener;
import app.ui.WalletDetailClickListener;
import app.ui.WalletDetailConsumer;
import app.wallet.support.CaseInsensitiveMatcher;
import app.wallet.support.TransactionRefreshListener;
import app.wallet2.ButtonClickListener;

import com.valrerel.securewallet.CoinInfo;
import com.secure.freyawallet.R;

import format.AmountFormatter;

import androidx.appcompat.app.AppCompatActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;

import com.secure.freyawallet.databinding.ActivityWalletDetailBinding;

public final class WalletDetailActivity extends AppCompatActivity {

    /**
     * Zero, passed as the int argument when WalletDetailConsumer is built for coin and when
     * WalletDetailClickListener is built for see-all. The other construction of each of these
     * types passes 1 instead.
     */
    public static final int DEFAULT_INT = 0;

    // Resolved from the dependency container, in this screen's ViewModelStore (set in onCreate)
    public WalletDetailViewModel viewModel;

    /**
     * Stays null until onCreate has found every required view. Each access in bindWallet re-reads
     * it and throws UninitializedPropertyAccessException naming "binding" if it is still null, so
     * bindWallet must not run before onCreate has got this far.
     */
    public ActivityWalletDetailBinding binding;


    /**
     * The view model is resolved before the layout is inflated. After the views are bound, the
     * order is fixed: back listener, then the passed wallet, then the two observers, so
     * loadTransactions can rely on this.viewModel already being set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.viewModel = (WalletDetailViewModel) ViewModelStoreOwnerExtKt.getViewModel(this, null, Reflection.getOrCreateKotlinClass(WalletDetailViewModel.class), null);

        // Every view of the layout is required; the first missing one aborts with its resource name
        View view = LayoutInflater.from(this).inflate(R.layout.activity_wallet_detail, null, false);
        // Before each lookup, missingId is set to the id about to be looked up. When a lookup
        // returns null, control falls out of every nested if and reaches the throw below with that
        // id. For example, if tv_price is absent, nine ids have been tried and the message names
        // tv_price.
        int missingId = R.id.guideline;
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline);
        if (guideline != null) {
            missingId = R.id.iv_back;
            AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_back);
            if (ivBack != null) {
                missingId = R.id.iv_icon;
                AppCompatImageView ivIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_icon);
                if (ivIcon != null) {
                    missingId = R.id.rcv_transactions;
                    RecyclerView rcvTransactions = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rcv_transactions);
                    if (rcvTransactions != null) {
                        // The inflated root itself is the SwipeRefreshLayout, and the cast throws
                        // ClassCastException if the layout's root is another view type. The same
                        // object is later passed to the binding twice: once as the root and once
                        // as the swipe-refresh view.
                        SwipeRefreshLayout layout = (SwipeRefreshLayout) view;
                        missingId = R.id.tv_amount;
                        AppCompatTextView tvAmount = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_amount);
                        if (tvAmount != null) {
                            missingId = R.id.tv_balance_title;
                            AppCompatTextView tvBalanceTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_balance_title);
                            if (tvBalanceTitle != null) {
                                missingId = R.id.tv_name;
                                AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_name);
                                if (tvName != null) {
                                    missingId = R.id.tv_percent;
                                    AppCompatTextView tvPercent = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_percent);
                                    if (tvPercent != null) {
                                        missingId = R.id.tv_price;
                                        AppCompatTextView tvPrice = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_price);
                                        if (tvPrice != null) {
                                            missingId = R.id.tv_price_title;
                                            AppCompatTextView tvPriceTitle = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                                    R.id.tv_price_title);
                                            if (tvPriceTitle != null) {
                                                missingId = R.id.tv_receive;
                                                AppCompatTextView tvReceive = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                                        R.id.tv_receive);
                                                if (tvReceive != null) {
                                                    missingId = R.id.tv_see_all;
                                                    AppCompatTextView tvSeeAll = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                                            R.id.tv_see_all);
                                                    if (tvSeeAll != null) {
                                                        missingId = R.id.tv_send;
                                                        AppCompatTextView tvSend = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                                                R.id.tv_send);
                                                        if (tvSend != null) {
                                                            missingId = R.id.tv_usd_amount;
                                                            AppCompatTextView tvUsdAmount = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                                                    R.id.tv_usd_amount);
                                                            if (tvUsdAmount != null) {
                                                                // The binding is built only after all fourteen child
                                                                // lookups have returned non-null views, so no field
                                                                // of it is ever null.
                                                                this.binding = new ActivityWalletDetailBinding(layout, guideline, ivBack, ivIcon,
                                                                        rcvTransactions, layout, tvAmount, tvBalanceTitle, tvName, tvPercent,
                                                                        tvPrice, tvPriceTitle, tvReceive, tvSeeAll, tvSend, tvUsdAmount);
                                                                // The content view is set only after the binding is
                                                                // assigned, so the activity shows the same view tree
                                                                // that the binding refers to.
                                                                setContentView(layout);
                                                                final ActivityWalletDetailBinding binding = this.binding;
                                                                if (binding == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                // The back arrow's listener holds a reference to
                                                                // this activity.
                                                                binding.ivBack.setOnClickListener(new ButtonClickListener(this));

                                                                // The payload is read under EXTRA_KEY and cast to
                                                                // Params. When the extra is absent, nothing is bound
                                                                // and no transactions are loaded, but the observers
                                                                // below are still registered, so the screen shows
                                                                // only the layout's own defaults plus whatever the
                                                                // streams later deliver.
                                                                WalletDetailActivity.Params params = (Params) getIntent().getParcelableExtra("EXTRA_KEY");
                                                                if (params != null) {
                                                                    final BalanceAndPriceModel item = params.item;
                                                                    // bindWallet runs before loadTransactions, so the
                                                                    // refresh and send listeners are already in place
                                                                    // for the same model whose transactions are then
                                                                    // requested.
                                                                    bindWallet(item);
                                                                    this.viewModel.loadTransactions(item);
                                                                }

                                                                final WalletDetailViewModel viewModel = this.viewModel;
                                                                // Both streams are observed with this activity as
                                                                // the lifecycle owner. The same consumer type
                                                                // receives this activity together with 0 for coin
                                                                // and 1 for transactions, so the int argument is the
                                                                // only thing that tells the two observers apart.
                                                                viewModel.coin.observe(this, new WalletDetailConsumer(this, DEFAULT_INT));
                                                                viewModel.transactions.observe(this, new WalletDetailConsumer(this, 1));
                                                                return;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup above returned null. getResourceName turns missingId into
        // its package:type/name form for the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Fills the header and wires the controls for one model. Every listener built here captures
     * the model it was given, and setOnClickListener replaces an earlier listener, so a second
     * call with another model retargets see-all, refresh and receive to the new model.
     */
    public final void bindWallet(final BalanceAndPriceModel balanceAndPriceModel) {
        // Built before any binding check with mode 0. It is attached to see-all just below, while
        // the send button gets a separate instance with mode 1.
        WalletDetailClickListener walletDetailClickListener = new WalletDetailClickListener(this, balanceAndPriceModel, DEFAULT_INT);
        final ActivityWalletDetailBinding binding = this.binding;
        CharSequence text;
        if (binding != null) {
            binding.tvSeeAll.setOnClickListener(walletDetailClickListener);
            WalletDetailActivity walletDetailActivity = this;
            final ActivityWalletDetailBinding binding2 = this.binding;

            if (binding2 != null) {
                // The refresh listener receives this activity and this model, so a pull-to-refresh
                // always refers to the model passed to this call.
                binding2.swipeRefresh.setOnRefreshListener(new TransactionRefreshListener(walletDetailActivity, balanceAndPriceModel));
                String str = balanceAndPriceModel.coin;
                // One CoinInfo built from the coin string supplies the icon, the name and the
                // symbol, and the same instance is handed to the receive listener.
                final CoinInfo coinInfo = new CoinInfo(str);
                final ActivityWalletDetailBinding binding3 = this.binding;
                if (binding3 != null) {
                    binding3.ivIcon.setImageDrawable(coinInfo.getIcon(this));
                    final ActivityWalletDetailBinding binding4 = this.binding;
                    if (binding4 != null) {
                        // getName and getSymbol both take the whole model, while getIcon needs
                        // only this activity; the coin string is already held inside coinInfo.
                        binding4.tvName.setText(coinInfo.getName(balanceAndPriceModel));
                        final ActivityWalletDetailBinding binding5 = this.binding;
                        if (binding5 != null) {
                            // The match ignores case, so "USD", "usd" and "Usd" all take this
                            // branch. In that branch the price is fixed at 1.0 and currentPrice is
                            // not read at all.
                            boolean b = StringsKt.equals(balanceAndPriceModel.coin, "usd", true);
                            if (b) {
                                char c = '$';
                                // For the USD entry, the price text is a dollar sign followed by
                                // the formatter's output for 1.0, with true as its flag.
                                text = new StringBuilder().append(c).append(AmountFormatter.formatAmount(1.0, true)).toString();
                            } else {
                                String str2 = balanceAndPriceModel.coin;
                                Locale locale = Locale.ROOT;
                                String lowerCase = str2.toLowerCase(locale);
                                String nullCheckMessage = "this as java.lang.String).toLowerCase(Locale.ROOT)";
                                // When the matcher reports a match against SHIB, the formatter
                                // receives false as its second argument. Every other coin passes
                                // true, the same flag the USD branch uses.
                                boolean isShib = CaseInsensitiveMatcher.equalsLowercased(lowerCase, nullCheckMessage, "SHIB", locale, nullCheckMessage, lowerCase);
                                text = new StringBuilder().append('$').append(AmountFormatter.formatAmount(balanceAndPriceModel.currentPrice, !isShib)).toString();
                            }
                            // Both branches build the same dollar-prefixed text, so only one
                            // setText is needed.
                            binding5.tvPrice.setText(text);
                            final ActivityWalletDetailBinding binding6 = this.binding;
                            if (binding6 != null) {
                                char c2 = '$';
                                // The USD value always comes from balanceInUSD, whatever the coin,
                                // with false and 2 as the formatter's extra arguments, and it gets
                                // a dollar sign in front.
                                text = new StringBuilder().append(c2).append(AmountFormatter.formatAmountDefault(balanceAndPriceModel.balanceInUSD, false, 2)).toString();
                                binding6.tvUsdAmount.setText(text);
                                final ActivityWalletDetailBinding binding7 = this.binding;
                                if (binding7 != null) {
                                    // Building the BigDecimal from the value's text keeps its
                                    // shortest decimal form: 0.1 stays exactly 0.1 instead of
                                    // 0.1000000000000000055511151231257827... A value whose text
                                    // is not a number, such as NaN or Infinity, makes this
                                    // constructor throw NumberFormatException.
                                    BigDecimal decimal = new BigDecimal(String.valueOf(balanceAndPriceModel.balance));
                                    RoundingMode roundingMode = RoundingMode.HALF_DOWN;
                                    // Rounds to one decimal place, with exact halves going toward
                                    // zero: 2.25 becomes 2.2, 2.26 becomes 2.3 and -2.25 becomes
                                    // -2.2. Because the scale is positive, toString below never
                                    // uses exponent notation, so 1.0E10 prints as 10000000000.0.
                                    decimal = decimal.setScale(1, roundingMode);

                                    // The amount text is the decimal text, then a space, then the
                                    // symbol from CoinInfo. For example, 1.5 with symbol S
                                    // gives "1.5 S".
                                    binding7.tvAmount.setText(new StringBuilder(decimal.toString()).append(" ").append(coinInfo.getSymbol(balanceAndPriceModel)).toString());
                                    final ActivityWalletDetailBinding binding8 = this.binding;
                                    if (binding8 != null) {
                                        // The receive listener gets the same model and the same
                                        // CoinInfo instance that supplied the icon, name and
                                        // symbol above.
                                        binding8.tvReceive.setOnClickListener(new ReceiveClickListener(this, balanceAndPriceModel, coinInfo));

                                        // A new CoinInfo built from the same coin string decides
                                        // the chain. On the Bitcoin chain, the send label is only
                                        // coloured dark grey and this method attaches no listener
                                        // to it. On every other chain, the label gets a
                                        // WalletDetailClickListener with mode 1.
                                        if (new CoinInfo(balanceAndPriceModel.coin).getChain() == CoinInfo.Chain.BITCOIN) {
                                            ActivityWalletDetailBinding binding9 = this.binding;
                                            if (binding9 != null) {
                                                binding9.tvSend.setTextColor(Color.DKGRAY);
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        } else {
                                            ActivityWalletDetailBinding binding10 = this.binding;
                                            if (binding10 != null) {
                                                binding10.tvSend.setOnClickListener(new WalletDetailClickListener(this, balanceAndPriceModel, 1));
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        }
                                        return;
                                    }
                                    else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Starts SendActivity with the model wrapped in SendParams under EXTRA_KEY, the same key that
     * onCreate reads its own Params from. This method does not finish the current activity and
     * asks for no result.
     */
    public final void openSend(final BalanceAndPriceModel balanceAndPriceModel) {
        SendActivity.SendParams sendParams = new SendActivity.SendParams(balanceAndPriceModel);
        Intent intent = new Intent(this, SendActivity.class);
        intent.putExtra("EXTRA_KEY", sendParams);
        startActivity(intent);
    }

    public WalletDetailActivity() {
        super();
    }

    /**
     * The intent payload for this screen: a single BalanceAndPriceModel. Its parcel form is
     * exactly the model's own, because the wrapper writes nothing extra before or after it.
     */
    public static final class Params implements Parcelable {

        /**
         * Android looks up this static CREATOR to rebuild a Params from a parcel, and it must read
         * back exactly what writeToParcel wrote.
         */
        public static final Parcelable.Creator<WalletDetailActivity.Params> CREATOR = new ParamsCreator();

        public final BalanceAndPriceModel item;


        public Params(final BalanceAndPriceModel balanceAndPriceModel) {
            this.item = balanceAndPriceModel;
        }

        @Override
        public int describeContents() {
            // Zero means the parcel carries no file descriptors.
            return 0;
        }

        @Override
        public boolean equals(final Object obj) {
            // Equality is by value of item, and Intrinsics.areEqual treats two null items as
            // equal.
            if (this==obj) return true;
            if (!(obj instanceof Params)) return false;
            final Params params = (Params) obj;
            return Intrinsics.areEqual(this.item, params.item);
        }

        @Override
        public int hashCode() {
            // Matches equals, since equal items must give equal hash codes; a null item throws
            // NullPointerException here.
            return this.item.hashCode();
        }

        @Override
        public String toString() {
            // For example, this gives "Params(item=" followed by the item's own toString and a
            // closing parenthesis.
            return new StringBuilder().append("Params(item=").append(this.item).append(')').toString();
        }


        @Override
        public void writeToParcel(final Parcel parcel, final int n) {
            // Delegates entirely to the item and passes the flags through unchanged, so the parcel
            // layout is the model's layout.
            this.item.writeToParcel(parcel, n);
        }

        public static final class ParamsCreator implements Parcelable.Creator {

            @Override
            public Object createFromParcel(Parcel parcel) {
                // Reads with the model's own CREATOR, mirroring writeToParcel; a change to either
                // side must be made on the other as well.
                Params params = new Params(BalanceAndPriceModel.CREATOR.createFromParcel(parcel));
                return params;
            }

            @Override
            public Object[] newArray(int n) {
                // Returns an array of n nulls, which the Parcel machinery then fills.
                return new Params[n];
            }
        }
    }
}
