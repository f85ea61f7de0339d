package app.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrerel.securewallet.activities.WalletDetailActivity;

import app.model.BalanceAndPriceModel;
import app.ui2.TransactionHistoryAdapter;
import databinding.WalletDetailBinding;

import java.util.List;

/**
 * Observer for the wallet detail screen. Mode 0 receives the wallet's balance, and any other mode
 * receives its transaction list.
 */
public final class WalletDetailConsumer implements x0.m_2 {
    public final int mode;
    public final WalletDetailActivity activity;

    public WalletDetailConsumer(WalletDetailActivity walletDetailActivity, int i) {
        this.mode = i;
        this.activity = walletDetailActivity;
    }

    @Override
    public final void b(Object obj) {
        switch (this.mode) {
            case 0:
                WalletDetailActivity walletDetailActivity = this.activity;
                BalanceAndPriceModel balanceAndPriceModel = (BalanceAndPriceModel) obj;
                int i = WalletDetailActivity.DEFAULT_INT;
                k4.e_2.j(walletDetailActivity, "this$0");
                WalletDetailBinding walletDetailBinding = walletDetailActivity.binding;
                if (walletDetailBinding != null) {
                    // The refresh spinner stops on every emission, including a null model, which
                    // leaves the wallet already shown unchanged.
                    walletDetailBinding.swipeRefresh.setRefreshing(false);
                    if (balanceAndPriceModel != null) {
                        walletDetailActivity.bindWallet(balanceAndPriceModel);
                        return;
                    }
                    return;
                }
                k4.e_2.u("binding");
                throw null;
            default:
                WalletDetailActivity walletDetailActivity2 = this.activity;
                List list = (List) obj;
                int i2 = WalletDetailActivity.DEFAULT_INT;
                k4.e_2.j(walletDetailActivity2, "this$0");
                WalletDetailBinding walletDetailBinding2 = walletDetailActivity2.binding;
                if (walletDetailBinding2 != null) {
                    // Every emission installs a fresh layout manager and adapter, so the list is
                    // replaced wholesale instead of updated.
                    walletDetailBinding2.recyclerView.setLayoutManager(new LinearLayoutManager(1, false));
                    WalletDetailBinding walletDetailBinding3 = walletDetailActivity2.binding;
                    if (walletDetailBinding3 != null) {
                        RecyclerView recyclerView = walletDetailBinding3.recyclerView;
                        k4.e_2.i(list, "it");
                        // Taps on a transaction go to TransactionItemClickListener with this
                        // activity.
                        recyclerView.setAdapter(new TransactionHistoryAdapter(list, new TransactionItemClickListener(walletDetailActivity2)));
                        return;
                    }
                    k4.e_2.u("binding");
                    throw null;
                }
                k4.e_2.u("binding");
                throw null;
        }
    }
}
