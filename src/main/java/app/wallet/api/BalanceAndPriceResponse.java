/*
 * Carries one coin's balance and price as read from the server and turns it into the app's
 * BalanceAndPriceModel. Every field is a boxed type, so an absent JSON key stays null until
 * toBalanceAndPriceModel swaps in a neutral default. The caller adds the network standard at that
 * point. toString lists every field for logging.
 */
package app.wallet.api;

import app.model.BalanceAndPriceModel;
import com.valrerel.securewallet.CoinInfo.TokenStandard;

/**
 * One item of the WalletApi.getBalancesAndPrices reply. Amounts are in whole coins, not base units.
 */
public final class BalanceAndPriceResponse {
    private final String coin;
    private final String wallet;
    private final Double balance;
    private final Double balanceInUSD;
    private final Double currentPrice;
    private final String contract;
    private final String name;
    /**
     * decimal is the token's decimal-place count as reported and is copied through as is; it is
     * never used to scale balance here.
     */
    private final Integer decimal;

    public BalanceAndPriceResponse(String coin, String wallet, Double balance, Double balanceInUSD,
            Double currentPrice, String contract, String name, Integer decimal) {
        this.coin = coin;
        this.wallet = wallet;
        this.balance = balance;
        this.balanceInUSD = balanceInUSD;
        this.currentPrice = currentPrice;
        this.contract = contract;
        this.name = name;
        this.decimal = decimal;
    }

    /**
     * network is not in the reply, so the caller gives it (null for none). Missing text becomes "",
     * missing amounts 0.0 and a missing decimal 0.
     */
    public final BalanceAndPriceModel toBalanceAndPriceModel(TokenStandard network) {
        // Argument order must match the model constructor, and balance, balanceInUSD and
        // currentPrice are all doubles, so swapping two would still compile; for {"balance": 2.5}
        // with no price this gives balance 2.5 and currentPrice 0.0.
        return new BalanceAndPriceModel(
                coin == null ? "" : coin,
                wallet == null ? "" : wallet,
                balance != null ? balance : 0.0,
                balanceInUSD != null ? balanceInUSD : 0.0,
                currentPrice != null ? currentPrice : 0.0,
                contract == null ? "" : contract,
                name == null ? "" : name,
                network,
                decimal != null ? decimal : 0);
    }

    @Override
    public String toString() {
        return "BalanceAndPriceResponse(coin=" + coin + ", wallet=" + wallet + ", balance=" + balance
                + ", balanceInUSD=" + balanceInUSD + ", currentPrice=" + currentPrice + ", contract=" + contract
                + ", name=" + name + ", decimal=" + decimal + ')';
    }
}
