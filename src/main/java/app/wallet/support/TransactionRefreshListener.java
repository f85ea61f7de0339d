/*
 * Handles swipe-to-refresh for two screens that show one BalanceAndPriceModel, and the constructor
 * used decides which screen. On the all-transactions screen it launches a reload coroutine in the
 * view model's scope and clears the refresh indicator. On the wallet detail screen it shows the
 * indicator, asks the view model for coin or token data based on the item's contract and coin, and
 * then loads its transactions. Each path casts owner and item back to the types its constructor
 * took, and the activity's binding must be initialized first.
 */
package app.wallet.support;

import androidx.lifecycle.ViewModelKt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.assets.AllTransactionsCoroutine;
import app.assets.AllTransactionsViewModel;
import app.assets.LoggingExceptionHandler;
import app.assets.WalletDetailViewModel;
import app.model.BalanceAndPriceModel;

import com.secure.freyawallet.databinding.ActivityAllTransactionBinding;
import com.secure.freyawallet.databinding.ActivityWalletDetailBinding;
import com.valrerel.securewallet.activities.AllTransactionActivity;
import com.valrerel.securewallet.activities.WalletDetailActivity;

import java.util.Locale;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineStart;

public final class TransactionRefreshListener
        implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Set to 1 for AllTransactionActivity and 2 for WalletDetailActivity. onRefresh sends every
     * value other than 1 to the wallet detail branch.
     */
    public final int kind;
    public final Object owner;
    public final Object item;

    public TransactionRefreshListener(AllTransactionActivity activity, BalanceAndPriceModel item) {
        this.kind = 1;
        this.owner = activity;
        this.item = item;
    }

    public TransactionRefreshListener(WalletDetailActivity activity, BalanceAndPriceModel item) {
        this.kind = 2;
        this.owner = activity;
        this.item = item;
    }

    @Override
    public void onRefresh() {
        switch (kind) {
            // kind 1 hands a new AllTransactionsCoroutine to launch, with a
            // LoggingExceptionHandler, and turns the indicator off as soon as that call returns.
            case 1: {
                AllTransactionActivity activity = (AllTransactionActivity) this.owner;
                BalanceAndPriceModel item = (BalanceAndPriceModel) this.item;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(item, "$it");
                // The view model is fetched through getValue on each refresh. requireNonNull then
                // throws NullPointerException if that yields null.
                AllTransactionsViewModel model = (AllTransactionsViewModel) activity.viewModel.getValue();
                Objects.requireNonNull(model);
                LoggingExceptionHandler handler = new LoggingExceptionHandler(CoroutineExceptionHandler.Key);
                // launch returns without waiting, so the indicator is cleared below while the
                // reload may still be running. Uncaught failures inside the coroutine go to the
                // handler.
                BuildersKt.launch(ViewModelKt.getViewModelScope(model), handler, CoroutineStart.DEFAULT, new AllTransactionsCoroutine(item, model, null));
                ActivityAllTransactionBinding binding = activity.binding;
                // The helper always throws UninitializedPropertyAccessException, so the throw null
                // is never reached.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.swipeRefresh.setRefreshing(false);
                break;
            }
            default: {
                WalletDetailActivity activity = (WalletDetailActivity) this.owner;
                BalanceAndPriceModel item = (BalanceAndPriceModel) this.item;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                ActivityWalletDetailBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Shows the indicator before the data requests below are made.
                binding.swipeRefresh.setRefreshing(true);
                WalletDetailViewModel model = activity.viewModel;
                Objects.requireNonNull(model);
                // Items without a contract and the FDC, USDT-TRC20 and SHIB coins use the coin loader.
                if (!StringsKt.isBlank(item.contract)) {
                    // Worked cases: a blank or all-space contract goes straight to getCoin. With a
                    // contract set, coin "Usdt-Trc20" becomes "usdt-trc20", fails the "fdc" test,
                    // passes the second test and calls getCoin. Coin "ETH" becomes "eth", fails
                    // all three tests and calls getToken. A null coin throws at toLowerCase.
                    String lowercase = item.coin;
                    Locale locale = Locale.ROOT;
                    lowercase = lowercase.toLowerCase(locale);
                    // Both the coin and the constant are lowercased with Locale.ROOT, so "Shib"
                    // and "SHIB" match alike whatever the device locale. Only an item with a
                    // contract that matches none of the three coins goes to getToken.
                    if (!CaseInsensitiveMatcher.equalsLowercased(lowercase, "this as java.lang.String).toLowerCase(Locale.ROOT)", "FDC", locale, "this as java.lang.String).toLowerCase(Locale.ROOT)", lowercase)) {
                        // Lowercases item.coin again with the same locale, so the value is the
                        // same as the one already held.
                        lowercase = item.coin.toLowerCase(locale);
                        if (!CaseInsensitiveMatcher.equalsLowercased(lowercase, "this as java.lang.String).toLowerCase(Locale.ROOT)", "USDT-TRC20", locale, "this as java.lang.String).toLowerCase(Locale.ROOT)", lowercase)) {
                            lowercase = item.coin.toLowerCase(locale);
                            if (!CaseInsensitiveMatcher.equalsLowercased(lowercase, "this as java.lang.String).toLowerCase(Locale.ROOT)", "SHIB", locale, "this as java.lang.String).toLowerCase(Locale.ROOT)", lowercase)) {
                                model.getToken(item);
                            } else {
                                model.getCoin(item);
                            }
                        } else {
                            model.getCoin(item);
                        }
                    } else {
                        model.getCoin(item);
                    }
                } else {
                    model.getCoin(item);
                }
                // Runs after whichever of getCoin or getToken was chosen, so every refresh on this
                // screen also requests the transaction list.
                model.loadTransactions(item);
                break;
            }
        }
    }
}
