/*
 * Kotlin no-argument function object that hands a captured wallet item to its activity's openSend.
 * The activity and the item are fixed at construction, so each list item needs its own instance.
 */
package app.ui;

import com.valrerel.securewallet.activities.WalletDetailActivity;

import app.model.BalanceAndPriceModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Opens the send screen for this item.
 */
public final class OpenSendAction extends Lambda<Unit> implements Function0<Unit> {
    public final WalletDetailActivity activity;
    public final BalanceAndPriceModel item;

    public OpenSendAction(WalletDetailActivity walletDetailActivity, BalanceAndPriceModel balanceAndPriceModel) {
        // Arity is 0 because the class implements Function0, the Java form of a () -> Unit
        // callback.
        super(0);
        this.activity = walletDetailActivity;
        this.item = balanceAndPriceModel;
    }

    @Override
    public Unit invoke() {
        WalletDetailActivity walletDetailActivity = this.activity;
        BalanceAndPriceModel balanceAndPriceModel = this.item;
        walletDetailActivity.openSend(balanceAndPriceModel);
        return Unit.INSTANCE;
    }
}
