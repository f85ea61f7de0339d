package com.valrerel.securewallet;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import app.model.BalanceAndPriceModel;

import com.secure.freyawallet.R;

import java.util.Locale;

/**
 * Tells which of the app's coins a coin name (for example "ETH", "CAKE-BEP20", "usdt-trc20") is,
 * and gives its icon, display name, symbol and transaction explorer link.
 */
public final class CoinInfo {
    public static final String ETHERSCAN = "https://etherscan.io/tx/";
    public static final String BSCSCAN = "https://bscscan.com/tx/";
    public static final String TRONSCAN = "https://tronscan.org/#/transaction/";

    /**
     * The app's coins. The ordinals are fixed: WalletRegistry picks the address by them (0, 4, 5,
     * 7, 9 Ethereum; 2, 3, 8 Smart Chain; 6, 10 Tron) and WalletDetailViewModel branches on them.
     */
    public enum Chain {
        ETHEREUM("ETH", "Ethereum", R.drawable.ic_eth, ETHERSCAN),
        BITCOIN("BTC", "Bitcoin", R.drawable.ic_btc, null),
        SMART_CHAIN("BSC", "Smart Chain", R.drawable.ic_bnb, BSCSCAN),
        FDC("FDC", "FDC", R.drawable.freya_logo, BSCSCAN),
        USDT_ERC20("USDT-ERC20", "Tether USD (ERC20)", R.drawable.ic_usdt, ETHERSCAN),
        USDC("USDC", "USD Coin", R.drawable.ic_usdc, ETHERSCAN),
        TRON("TRX", "Tron", R.drawable.ic_trx, TRONSCAN),
        SHIBA_INU("SHIB", "Shiba Inu", R.drawable.ic_shiba_inu, ETHERSCAN),
        CAKE("CAKE", "PancakeSwap", R.drawable.ic_pancakeswap_cake, BSCSCAN),
        SAFEMOON("SAFEMOON", "SafeMoon", R.drawable.ic_safemoon, ETHERSCAN),
        USDT_TRC20("USDT-TRC20", "Tether USD (TRC20)", R.drawable.ic_usdt, TRONSCAN),
        DOGECOIN("DOGE", "Dogecoin", R.drawable.ic_doge, null),
        LITECOIN("LTC", "Litecoin", R.drawable.ic_ltc, null);

        public final String symbol;
        public final String title;
        public final int icon;
        public final String explorer;

        Chain(String symbol, String title, int icon, String explorer) {
            this.symbol = symbol;
            this.title = title;
            this.icon = icon;
            this.explorer = explorer;
        }
    }

    /** Token standards; the ordinals are fixed by WalletRegistry and the DAOs' converters. */
    public enum TokenStandard {
        ERC20,
        BEP20,
        TRC20
    }

    /** The coin's symbol when it is one of the app's coins, otherwise the name as given. */
    public final String symbol;
    private final Chain chain;

    public CoinInfo(String coin) {
        Chain found = null;
        String upper = coin.toUpperCase(Locale.ROOT);
        for (Chain candidate : Chain.values()) {
            // "CAKE-BEP20" is CAKE: a name may carry its token standard after a dash.
            if (upper.equals(candidate.symbol) || upper.startsWith(candidate.symbol + "-")) {
                found = candidate;
                break;
            }
        }
        this.chain = found;
        this.symbol = found != null ? found.symbol : coin;
    }

    public Chain getChain() {
        return chain;
    }

    /** The explorer link of a transaction; the hash itself when the coin has no known explorer. */
    public String explorerLink(String hash) {
        return chain == null || chain.explorer == null ? hash : chain.explorer + hash;
    }

    public Drawable getIcon(Context context) {
        return chain == null ? null : ContextCompat.getDrawable(context, chain.icon);
    }

    public CharSequence getName(BalanceAndPriceModel model) {
        if (chain != null) {
            return chain.title;
        }
        return model.name.isEmpty() ? model.coin : model.name;
    }

    public String getSymbol(BalanceAndPriceModel model) {
        return chain != null ? chain.symbol : model.coin;
    }
}
