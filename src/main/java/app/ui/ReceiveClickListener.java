/*
 * Opens ReceiveActivity for one wallet on WalletDetailActivity. On click it maps the coin's symbol
 * to a drawable. It then builds ReceiveParams from the upper-cased coin name, the wallet string
 * and that icon, and sends them as the EXTRA_KEY extra. A symbol with no icon throws instead of
 * opening the screen.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.valrerel.securewallet.CoinInfo;
import com.valrerel.securewallet.activities.ReceiveActivity;
import com.valrerel.securewallet.activities.WalletDetailActivity;
import com.secure.freyawallet.R;

import app.model.BalanceAndPriceModel;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class ReceiveClickListener implements View.OnClickListener {
    public final WalletDetailActivity activity;
    public final BalanceAndPriceModel item;
    public final CoinInfo coin;

    public ReceiveClickListener(WalletDetailActivity walletDetailActivity, BalanceAndPriceModel balanceAndPriceModel, CoinInfo coinInfo) {
        this.activity = walletDetailActivity;
        this.item = balanceAndPriceModel;
        this.coin = coinInfo;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // All the work sits inside one try, so the checked exception for an unknown coin can leave
        // onClick, which declares none.
        try {
            Activity activity = this.activity;
            BalanceAndPriceModel balanceAndPriceModel = this.item;
            CoinInfo coinInfo = this.coin;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            Intrinsics.checkNotNullParameter(balanceAndPriceModel, "$item");
            Intrinsics.checkNotNullParameter(coinInfo, "$coin");
            String str = balanceAndPriceModel.coin;
            // Locale.ROOT makes the upper-casing independent of the device language, so "eth"
            // becomes "ETH" under every locale.
            Locale locale = Locale.ROOT;
            String upperCase = str.toUpperCase(locale);
            Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            String str2 = balanceAndPriceModel.wallet;
            // The icon comes from the CoinInfo's symbol, while the screen gets the item's coin.
            // Each is upper-cased on its own.
            String upperCase2 = coinInfo.symbol.toUpperCase(locale);
            Intrinsics.checkNotNullExpressionValue(upperCase2, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            // These are exact matches after upper-casing. For example, "usdt-trc20" becomes
            // "USDT-TRC20" and gets ic_usdt, as do "USDT" and "USDT-ERC20". Any symbol not listed
            // yields null.
            Integer valueOf = Intrinsics.areEqual(upperCase2, "ETH") ? Integer.valueOf(R.drawable.ic_eth) : Intrinsics.areEqual(upperCase2, "BTC") ? Integer.valueOf(R.drawable.ic_btc) : Intrinsics.areEqual(upperCase2, "BSC") ? Integer.valueOf(R.drawable.ic_bnb) : Intrinsics.areEqual(upperCase2, "FDC") ? Integer.valueOf(R.drawable.freya_logo) : (Intrinsics.areEqual(upperCase2, "USDT") || Intrinsics.areEqual(upperCase2, "USDT-ERC20")) ? Integer.valueOf(R.drawable.ic_usdt) : Intrinsics.areEqual(upperCase2, "USDT-TRC20") ? Integer.valueOf(R.drawable.ic_usdt) : Intrinsics.areEqual(upperCase2, "USDC") ? Integer.valueOf(R.drawable.ic_usdc) : Intrinsics.areEqual(upperCase2, "SHIB") ? Integer.valueOf(R.drawable.ic_shiba_inu) : Intrinsics.areEqual(upperCase2, "SAFEMOON") ? Integer.valueOf(R.drawable.ic_safemoon) : Intrinsics.areEqual(upperCase2, "CAKE") ? Integer.valueOf(R.drawable.ic_pancakeswap_cake) : Intrinsics.areEqual(upperCase2, "TRX") ? Integer.valueOf(R.drawable.ic_trx) : Intrinsics.areEqual(upperCase2, "DOGE") ? Integer.valueOf(R.drawable.ic_doge) : Intrinsics.areEqual(upperCase2, "LTC") ? Integer.valueOf(R.drawable.ic_ltc) : null;
            if (valueOf != null) {
                ReceiveActivity.ReceiveParams receiveParams = new ReceiveActivity.ReceiveParams(upperCase, str2, valueOf);
                Intrinsics.checkNotNullParameter(activity, "context");
                Intrinsics.checkNotNullParameter(receiveParams, "params");
                Intent intent = new Intent(activity, ReceiveActivity.class);
                intent.putExtra("EXTRA_KEY", receiveParams);
                activity.startActivity(intent);
            } else {
                // A symbol such as "XRP", which has no entry above, reaches this throw. It is
                // caught below and rethrown, so it leaves onClick and no screen opens.
                throw new Exception("Unknown coin type");
            }
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the original exception unchanged rather than wrapping it, so
            // its type and stack trace are kept.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T only satisfies the compiler. At runtime the same object is
        // thrown, and the declared RuntimeException is never returned.
        throw (T) thrown;
    }
}
