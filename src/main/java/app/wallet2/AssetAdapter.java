/*
 * Feeds a RecyclerView with one row per BalanceAndPriceModel in the public items list.
 * onCreateViewHolder inflates asset_detail_item and assembles an AssetDetailItemBinding by hand.
 * AssetViewHolder.bind fills the icon, name, USD value, balance and price texts from a CoinInfo
 * built from the model's coin. bind also attaches a ClickHandler carrying the model, which opens
 * WalletDetailActivity through the adapter's context. The list starts empty and nothing here fills
 * it, so callers add to items and notify the adapter themselves.
 */
package app.wallet2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.model.BalanceAndPriceModel;
import app.wallet.support.CaseInsensitiveMatcher;

import com.valrerel.securewallet.CoinInfo;
import com.secure.freyawallet.R;
import com.secure.freyawallet.databinding.AssetDetailItemBinding;

import format.AmountFormatter;
import kotlin.text.StringsKt;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Locale;

public final class AssetAdapter extends RecyclerView.Adapter<AssetAdapter.AssetViewHolder> {
    /**
     * Used by bind for icons and by ClickHandler to start the detail activity.
     */
    public final Context context;
    public final ArrayList<BalanceAndPriceModel> items;

    @Override
    public void onBindViewHolder(AssetViewHolder holder, int position) {
        // position comes from RecyclerView and must be below getItemCount, or get throws
        // IndexOutOfBoundsException.
        BalanceAndPriceModel balanceAndPriceModel = this.items.get(position);
        holder.bind(balanceAndPriceModel);
    }

    @Override
    public AssetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.asset_detail_item, parent, false);
        // Looks up each child view in turn; the id of the first missing one is reported.
        int missingId = R.id.iv_icon;
        AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(inflatedView, R.id.iv_icon);
        if (icon != null) {
            missingId = R.id.tv_balance;
            AppCompatTextView balance = (AppCompatTextView) ViewBindings.findChildViewById(inflatedView, R.id.tv_balance);
            if (balance != null) {
                missingId = R.id.tv_name;
                AppCompatTextView name = (AppCompatTextView) ViewBindings.findChildViewById(inflatedView, R.id.tv_name);
                if (name != null) {
                    missingId = R.id.tv_price;
                    AppCompatTextView price = (AppCompatTextView) ViewBindings.findChildViewById(inflatedView, R.id.tv_price);
                    if (price != null) {
                        missingId = R.id.tv_usd_amount;
                        AppCompatTextView usdAmount = (AppCompatTextView) ViewBindings.findChildViewById(inflatedView, R.id.tv_usd_amount);
                        if (usdAmount != null) {
                            // The layout's root must be a ConstraintLayout, or this cast throws
                            // ClassCastException.
                            ConstraintLayout root = (ConstraintLayout) inflatedView;
                            AssetDetailItemBinding binding =
                                    new AssetDetailItemBinding(root, icon, balance, name, price, usdAmount);
                            return new AssetViewHolder(binding);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the last id tried into
        // its resource name for the message.
        String message = "Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    public AssetAdapter(Context context) {
        super();
        this.context = context;
        this.items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final class AssetViewHolder extends RecyclerView.ViewHolder {
        public final AssetDetailItemBinding binding;

        public AssetViewHolder(AssetDetailItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(BalanceAndPriceModel balanceAndPriceModel) {
            // A fresh CoinInfo is built on every bind from the coin string.
            CoinInfo coinInfo = new CoinInfo(balanceAndPriceModel.coin);

            ((AppCompatImageView) this.binding.icon).setImageDrawable(coinInfo.getIcon(AssetAdapter.this.context));
            ((AppCompatTextView) this.binding.name).setText(coinInfo.getName(balanceAndPriceModel));

            // The USD value is formatted by AmountFormatter and prefixed with a dollar sign.
            StringBuilder usdStringBuilder = new StringBuilder().append('$');
            String formattedUsd = AmountFormatter.formatAmountDefault(balanceAndPriceModel.balanceInUSD, false, 2);
            usdStringBuilder.append(formattedUsd);
            ((AppCompatTextView) this.binding.usdAmount).setText(usdStringBuilder.toString());

            // Going through String.valueOf keeps the value's shortest decimal form, so 2.25 stays
            // exactly 2.25; HALF_DOWN at scale 1 then gives 2.2, while 2.26 gives 2.3. A NaN or
            // infinite balance makes the BigDecimal constructor throw NumberFormatException.
            BigDecimal balanceDecimal = new BigDecimal(String.valueOf(balanceAndPriceModel.balance));
            balanceDecimal = balanceDecimal.setScale(1, RoundingMode.HALF_DOWN);
            String balanceString = balanceDecimal.toString();
            String symbol = coinInfo.getSymbol(balanceAndPriceModel);
            // The text reads like "2.2 " followed by the symbol from CoinInfo.
            StringBuilder balanceSB = new StringBuilder();
            balanceSB.append(balanceString);
            balanceSB.append(' ');
            balanceSB.append(symbol);
            ((AppCompatTextView) this.binding.balance).setText(balanceSB.toString());

            String priceText;
            // The usd coin, in any letter case, shows a fixed price of 1.0 instead of
            // currentPrice.
            if (StringsKt.equals(balanceAndPriceModel.coin, "usd", true)) {
                priceText = new StringBuilder().append('$').append(AmountFormatter.formatAmount(1.0, true)).toString();
            } else {
                Locale locale = Locale.ROOT;
                String coinLower = balanceAndPriceModel.coin.toLowerCase(locale);
                // The flag passed to formatAmount is the negated result of CaseInsensitiveMatcher
                // for the lowercased coin and SHIB.
                boolean shouldShowPriceChange = !CaseInsensitiveMatcher.equalsLowercased(coinLower,
                        "this as java.lang.String).toLowerCase(Locale.ROOT)", "SHIB", locale,
                        "this as java.lang.String).toLowerCase(Locale.ROOT)", coinLower);

                StringBuilder priceSB = new StringBuilder().append('$');
                String formattedPrice = AmountFormatter.formatAmount(balanceAndPriceModel.currentPrice, shouldShowPriceChange);
                priceSB.append(formattedPrice);
                priceText = priceSB.toString();
            }
            ((AppCompatTextView) this.binding.price).setText(priceText);

            // The listener is replaced on every bind so a recycled row opens the model it
            // currently shows.
            View root = this.binding.getRoot();
            root.setOnClickListener(new ClickHandler(AssetAdapter.this, balanceAndPriceModel));
        }
    }
}
