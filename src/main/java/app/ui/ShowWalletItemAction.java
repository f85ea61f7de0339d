package app.ui;

import com.valrerel.securewallet.activities.WalletDetailActivity;

import app.model.BalanceAndPriceModel;

/**
 * Opens the send screen for this item. The name does not reflect that.
 */
public final class ShowWalletItemAction extends q7.g_2 implements p7.a_2 {
    public final WalletDetailActivity activity;
    public final BalanceAndPriceModel item;

    public ShowWalletItemAction(WalletDetailActivity walletDetailActivity, BalanceAndPriceModel balanceAndPriceModel) {
        super(0);
        this.activity = walletDetailActivity;
        this.item = balanceAndPriceModel;
    }

    @Override
    public Object a() {
        WalletDetailActivity walletDetailActivity = this.activity;
        BalanceAndPriceModel balanceAndPriceModel = this.item;
        int i = WalletDetailActivity.DEFAULT_INT;
        walletDetailActivity.openSend(balanceAndPriceModel);
        return h7.n_2.a;
    }
}
