/*
 * Applies LiveData updates to WalletDetailActivity. Mode 0 receives a BalanceAndPriceModel, stops
 * the swipe-refresh spinner, and binds the wallet when the value is non-null. Any other mode
 * receives a transaction list and installs a new vertical TransactionHistoryAdapter, whose item
 * clicks go to TransactionItemClickListener. Both paths need binding set, or they throw
 * UninitializedPropertyAccessException.
 */
package app.ui;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrerel.securewallet.activities.WalletDetailActivity;

import app.model.BalanceAndPriceModel;
import app.ui2.TransactionHistoryAdapter;
import com.secure.freyawallet.databinding.ActivityWalletDetailBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class WalletDetailConsumer implements Observer {
    /**
     * Chooses which payload onChanged expects, so it must match the LiveData this observer is
     * attached to, or the cast fails.
     */
    public final int mode;
    public final WalletDetailActivity activity;

    public WalletDetailConsumer(WalletDetailActivity walletDetailActivity, int mode) {
        this.mode = mode;
        this.activity = walletDetailActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0:
                WalletDetailActivity walletDetailActivity = this.activity;
                BalanceAndPriceModel balanceAndPriceModel = (BalanceAndPriceModel) obj;
                Intrinsics.checkNotNullParameter(walletDetailActivity, "this$0");
                ActivityWalletDetailBinding walletDetailBinding = walletDetailActivity.binding;
                if (walletDetailBinding != null) {
                    // The spinner stops before the null check, so a null update still ends the
                    // refresh and leaves the shown wallet as it was.
                    walletDetailBinding.swipeRefresh.setRefreshing(false);
                    if (balanceAndPriceModel != null) {
                        walletDetailActivity.bindWallet(balanceAndPriceModel);
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                WalletDetailActivity walletDetailActivity2 = this.activity;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(walletDetailActivity2, "this$0");
                ActivityWalletDetailBinding walletDetailBinding2 = walletDetailActivity2.binding;
                if (walletDetailBinding2 != null) {
                    // A new layout manager and a new adapter are created on every list update,
                    // replacing the previous ones rather than updating them.
                    walletDetailBinding2.recyclerView.setLayoutManager(new LinearLayoutManager(walletDetailActivity2, LinearLayoutManager.VERTICAL, false));
                    ActivityWalletDetailBinding walletDetailBinding3 = walletDetailActivity2.binding;
                    if (walletDetailBinding3 != null) {
                        RecyclerView recyclerView = walletDetailBinding3.recyclerView;
                        // A null list fails this check and throws before any adapter is set.
                        Intrinsics.checkNotNullExpressionValue(list, "it");
                        recyclerView.setAdapter(new TransactionHistoryAdapter(list, new TransactionItemClickListener(walletDetailActivity2)));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
