/*
 * Builds the add-token screen. It inflates the layout, checks that every required child view
 * exists, and fills a view binding that the later steps read through the binding field. A fixed
 * list of three networks and a list of wallet labels built from WalletRegistry feed two
 * drop-downs, each with its own selection listener. Each edit of the contract field reads
 * selectedWalletId and selectedNetwork from the shared AddTokenViewModel and cancels any running
 * lookup. Once the text has the length the chosen token standard requires, it launches a
 * TokenDataFetchTask in the view-model scope, and StateObserver watches the view-model's state.
 */
package com.valrerel.securewallet.activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.valrerel.securewallet.CoinInfo.Chain;
import com.valrerel.securewallet.CoinInfo.TokenStandard;
import com.secure.freyawallet.R;

import app.assets.AddTokenViewModel;
import app.assets.AddTokenViewModel.NetworksData;
import app.assets.TokenDataFetchTask;
import app.ui.AddTokenClickListener;
import app.ui.ItemSelectListener;
import app.ui.NetworkArrayAdapter;
import app.ui.NetworkSelectListener;
import support.StateObserver;
import app.wallet2.WalletRegistry;

import androidx.lifecycle.ViewModelKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import com.secure.freyawallet.databinding.ActivityAddTokenBinding;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * All setup happens in onCreate, and the view-model is created only when first read through
 * getViewModel.
 */
public final class AddTokenActivity extends AppCompatActivity {
    /**
     * Stays null until onCreate has found every required view. Each later read goes through a
     * guard that throws UninitializedPropertyAccessException naming this field.
     */
    public ActivityAddTokenBinding binding;
    /**
     * The resolver runs on the first getValue call and asks Koin for an AddTokenViewModel tied to
     * this activity's ViewModelStore through AddTokenStoreProvider. LazyThreadSafetyMode.NONE
     * means that first call takes no lock, and later calls return the cached instance.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new AddTokenViewModelResolver(this, null, new AddTokenStoreProvider(this), null));

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated with no parent and attachToRoot false, so the returned view is the layout's own
        // root. That root is later cast to RelativeLayout for the binding and passed to
        // setContentView.
        View inflate = LayoutInflater.from(this).inflate(R.layout.activity_add_token, null, false);
        // i2 is set to each view id just before its lookup. When a lookup returns null, the
        // nesting falls through and the exception at the end names that id; for example, a layout
        // lacking et_name leaves i2 at R.id.et_name.
        int i2 = R.id.et_contract;
        AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(inflate, R.id.et_contract);
        if (appCompatEditText != null) {
            i2 = R.id.et_decimal;
            AppCompatEditText appCompatEditText2 = (AppCompatEditText) ViewBindings.findChildViewById(inflate, R.id.et_decimal);
            if (appCompatEditText2 != null) {
                i2 = R.id.et_name;
                AppCompatEditText appCompatEditText3 = (AppCompatEditText) ViewBindings.findChildViewById(inflate, R.id.et_name);
                if (appCompatEditText3 != null) {
                    i2 = R.id.et_symbol;
                    AppCompatEditText appCompatEditText4 = (AppCompatEditText) ViewBindings.findChildViewById(inflate, R.id.et_symbol);
                    if (appCompatEditText4 != null) {
                        i2 = R.id.iv_back;
                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.iv_back);
                        if (appCompatImageView != null) {
                            i2 = R.id.progressbar;
                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.progressbar);
                            if (progressBar != null) {
                                i2 = R.id.text_input_network;
                                TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.text_input_network);
                                if (textInputLayout != null) {
                                    i2 = R.id.text_input_wallets;
                                    TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.text_input_wallets);
                                    if (textInputLayout2 != null) {
                                        i2 = R.id.tvNetwork;
                                        MaterialAutoCompleteTextView materialAutoCompleteTextView = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(inflate, R.id.tvNetwork);
                                        if (materialAutoCompleteTextView != null) {
                                            i2 = R.id.tv_paste;
                                            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tv_paste);
                                            if (appCompatTextView != null) {
                                                i2 = R.id.tv_save;
                                                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tv_save);
                                                if (appCompatTextView2 != null) {
                                                    i2 = R.id.tv_title;
                                                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tv_title);
                                                    if (appCompatTextView3 != null) {
                                                        i2 = R.id.tvWallet;
                                                        MaterialAutoCompleteTextView materialAutoCompleteTextView2 = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(inflate, R.id.tvWallet);
                                                        if (materialAutoCompleteTextView2 != null) {
                                                            i2 = R.id.vg_loading;
                                                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.vg_loading);
                                                            if (frameLayout != null) {
                                                                // Reached only when all fourteen child lookups
                                                                // succeed. The cast throws ClassCastException if the
                                                                // layout root is not a RelativeLayout.
                                                                this.binding = new ActivityAddTokenBinding((RelativeLayout) inflate, appCompatEditText, appCompatEditText2, appCompatEditText3, appCompatEditText4, appCompatImageView, progressBar, textInputLayout, textInputLayout2, materialAutoCompleteTextView, appCompatTextView, appCompatTextView2, appCompatTextView3, materialAutoCompleteTextView2, frameLayout);
                                                                setContentView(inflate);
                                                                // Fixed network choices, each pairing a display name
                                                                // and icon with the TokenStandard that the contract
                                                                // watcher later uses for its length check and its
                                                                // chain choice.
                                                                List networks = CollectionsKt.listOf(new NetworksData[]{new NetworksData("Ethereum", R.drawable.ic_eth, TokenStandard.ERC20), new NetworksData("BNB Smart chain", R.drawable.ic_bnb, TokenStandard.BEP20), new NetworksData("Tron", R.drawable.ic_trx, TokenStandard.TRC20)});
                                                                NetworkArrayAdapter networkArrayAdapter = new NetworkArrayAdapter(this, networks);
                                                                ActivityAddTokenBinding activityAddTokenBinding = this.binding;
                                                                // binding was assigned a few lines above, so this
                                                                // guard and the matching ones below throw only if
                                                                // the field is cleared before they run.
                                                                if (activityAddTokenBinding == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                activityAddTokenBinding.tvNetwork.setAdapter(networkArrayAdapter);
                                                                ActivityAddTokenBinding activityAddTokenBinding2 = this.binding;
                                                                if (activityAddTokenBinding2 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                // The listener receives the same list instance the
                                                                // adapter displays, so drop-down positions and list
                                                                // indexes refer to the same NetworksData.
                                                                activityAddTokenBinding2.tvNetwork.setOnItemClickListener(new NetworkSelectListener(this, networks));
                                                                // The ids are read only through Number.intValue,
                                                                // both for the labels here and for the index-aligned
                                                                // list handed to the wallet listener.
                                                                List walletIds = WalletRegistry.getWalletIds();
                                                                // The list is presized to the id count.
                                                                ArrayList arrayList = new ArrayList(walletIds.size());
                                                                Iterator it = walletIds.iterator();
                                                                while (it.hasNext()) {
                                                                    arrayList.add("Wallet " + ((Number) it.next()).intValue());
                                                                }
                                                                // select_wallet_item is the row layout. A plain
                                                                // ArrayAdapter given only a resource id expects that
                                                                // resource to be a TextView and throws
                                                                // IllegalStateException otherwise.
                                                                ArrayAdapter arrayAdapter = new ArrayAdapter(this, R.layout.select_wallet_item, arrayList);
                                                                ActivityAddTokenBinding activityAddTokenBinding3 = this.binding;
                                                                if (activityAddTokenBinding3 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                activityAddTokenBinding3.tvWallet.setAdapter(arrayAdapter);
                                                                ActivityAddTokenBinding activityAddTokenBinding4 = this.binding;
                                                                if (activityAddTokenBinding4 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                // Gets both the raw ids and the labels built from
                                                                // them. They share positions, so drop-down position
                                                                // n corresponds to walletIds.get(n).
                                                                activityAddTokenBinding4.tvWallet.setOnItemClickListener(new ItemSelectListener(this, walletIds, arrayList));
                                                                ActivityAddTokenBinding activityAddTokenBinding5 = this.binding;
                                                                if (activityAddTokenBinding5 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                // The paste, back and save views each get their own
                                                                // AddTokenClickListener, told apart only by the int
                                                                // passed with the activity (0, 1 and 2 here).
                                                                activityAddTokenBinding5.tvPaste.setOnClickListener(new AddTokenClickListener(this, 0));
                                                                ActivityAddTokenBinding activityAddTokenBinding6 = this.binding;
                                                                if (activityAddTokenBinding6 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                activityAddTokenBinding6.ivBack.setOnClickListener(new AddTokenClickListener(this, 1));
                                                                ActivityAddTokenBinding activityAddTokenBinding7 = this.binding;
                                                                if (activityAddTokenBinding7 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                activityAddTokenBinding7.tvSave.setOnClickListener(new AddTokenClickListener(this, 2));
                                                                ActivityAddTokenBinding activityAddTokenBinding8 = this.binding;
                                                                if (activityAddTokenBinding8 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                TextView textView = activityAddTokenBinding8.etContract;
                                                                Intrinsics.checkNotNullExpressionValue(textView, "binding.etContract");
                                                                // Only afterTextChanged does work. Every edit,
                                                                // including deletions and programmatic setText
                                                                // calls, runs the checks below on the full current
                                                                // text.
                                                                textView.addTextChangedListener(new TextWatcher() {
                                                                    @Override // android.text.TextWatcher
                                                                    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                                                                    }

                                                                    @Override // android.text.TextWatcher
                                                                    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                                                                    }

                                                                    @Override // android.text.TextWatcher
                                                                    public void afterTextChanged(Editable editable) {
                                                                        // String.valueOf turns a null Editable into the
                                                                        // four-character string "null", which fails both the
                                                                        // 42- and the 34-length checks.
                                                                        String contract = String.valueOf(editable);
                                                                        final AddTokenViewModel viewModel = AddTokenActivity.this.getViewModel();
                                                                        Objects.requireNonNull(viewModel);
                                                                        // The wallet check runs before the network check, so
                                                                        // with neither chosen the user sees only the wallet
                                                                        // error. A new Error state is posted on every
                                                                        // keystroke until a wallet is chosen.
                                                                        if (viewModel.selectedWalletId == null) {
                                                                            viewModel.mutableState.setValue(new AddTokenViewModel.UiState.Error("please select wallet"));
                                                                            return;
                                                                        }
                                                                        if (viewModel.selectedNetwork != null) {
                                                                            // Any earlier lookup is cancelled before the length
                                                                            // check. Shortening a complete address to an
                                                                            // incomplete one therefore stops the in-flight fetch
                                                                            // and leaves no job running for it.
                                                                            Job job = viewModel.job;
                                                                            if (job != null) {
                                                                                job.cancel(null);
                                                                            }
                                                                            NetworksData networksData = viewModel.selectedNetwork;
                                                                            if (networksData != null) {
                                                                                TokenStandard tokenStandard = networksData.network;
                                                                                // With no standard on the chosen network the edit is
                                                                                // ignored, although the earlier job has already been
                                                                                // cancelled.
                                                                                if (tokenStandard == null) {
                                                                                    return;
                                                                                }
                                                                                // only look the contract up once it has the full address length of the chosen standard
                                                                                int ordinal = tokenStandard.ordinal();
                                                                                // Example: under ordinal 0 or 1, a 41-character
                                                                                // string sets fullLength to false and returns, while
                                                                                // a 42-character one continues. Under ordinal 2,
                                                                                // only length 34 continues. Ordinals above 2 leave
                                                                                // fullLength true and skip the length test.
                                                                                boolean fullLength = true;
                                                                                if (ordinal != 0) {
                                                                                    if (ordinal != 1) {
                                                                                        if (ordinal == 2 && contract.length() != 34) {
                                                                                            fullLength = false;
                                                                                        }
                                                                                    } else if (contract.length() != 42) {
                                                                                        fullLength = false;
                                                                                    }
                                                                                } else if (contract.length() != 42) {
                                                                                    fullLength = false;
                                                                                }
                                                                                if (!fullLength) {
                                                                                    return;
                                                                                }
                                                                                // Maps the same ordinal to the chain whose address
                                                                                // is passed to the fetch: 0 to ETHEREUM, 1 to
                                                                                // SMART_CHAIN and 2 to TRON. The initial TRON value
                                                                                // is overwritten on every path that does not throw.
                                                                                int ordinal2 = tokenStandard.ordinal();
                                                                                Chain chain = Chain.TRON;
                                                                                if (ordinal2 != 0) {
                                                                                    if (ordinal2 != 1) {
                                                                                        if (ordinal2 == 2) {
                                                                                            chain = Chain.TRON;
                                                                                        } else {
                                                                                            // Any other ordinal ends here, and
                                                                                            // NoWhenBranchMatchedException propagates out of
                                                                                            // afterTextChanged.
                                                                                            throw new NoWhenBranchMatchedException();
                                                                                        }
                                                                                    } else {
                                                                                        chain = Chain.SMART_CHAIN;
                                                                                    }
                                                                                } else {
                                                                                    chain = Chain.ETHEREUM;
                                                                                }
                                                                                WalletRegistry walletRegistry = WalletRegistry.INSTANCE;
                                                                                Integer walletId = viewModel.selectedWalletId;
                                                                                // Launches the fetch in the view-model scope with
                                                                                // the view-model's exception handler and stores the
                                                                                // Job so the next edit can cancel it. The contract
                                                                                // text is passed as typed, and the address is the
                                                                                // selected wallet's address on the mapped chain.
                                                                                // Wallet index 1 is used if selectedWalletId reads
                                                                                // null at this point.
                                                                                viewModel.job = BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.exceptionHandler, CoroutineStart.DEFAULT, new TokenDataFetchTask(viewModel, contract, WalletRegistry.getAddressAt(chain, walletId != null ? walletId.intValue() : 1), tokenStandard, null));
                                                                            }
                                                                        } else {
                                                                            // Reached when a wallet is chosen but no network.
                                                                            // Like the wallet error, it is posted again on each
                                                                            // edit.
                                                                            viewModel.mutableState.setValue(new AddTokenViewModel.UiState.Error("please select network"));
                                                                        }
                                                                    }
                                                                });
                                                                // Registered after the binding and all listeners are
                                                                // in place, with the activity as the lifecycle
                                                                // owner.
                                                                getViewModel().state.observe(this, new StateObserver(this));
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
        // Reached only when one of the nested lookups returned null. getResourceName turns the id
        // held in i2 into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    /**
     * Every call reads the same Lazy. The first call resolves the view-model through Koin, and
     * later calls, such as the one in afterTextChanged on each edit, get that same instance.
     */
    public final AddTokenViewModel getViewModel() {
        return (AddTokenViewModel) this.viewModel.getValue();
    }
}
