/*
 * Holds one stored custom token with its amounts, price, network and owning wallet. All fields are
 * final and set only by the constructor, so changing any value means building a new row. walletId
 * links the token to its wallet, and walletName is stored next to it.
 */
package app.wallet.db;

import com.valrerel.securewallet.CoinInfo;

/**
 * Row of the TokenEntity table: a custom token added by the user. The same columns as CoinEntity
 * without the id; contract is the key.
 */
public final class TokenEntity {
    public final String coin;

    public final String walletName;

    /**
     * balance, balanceInUSD and currentPrice are primitives, so a row always holds a number and
     * has no null for an unknown amount.
     */
    public final double balance;

    public final double balanceInUSD;

    public final double currentPrice;

    public final String contract;

    public final String tokenName;

    public final CoinInfo.TokenStandard network;

    public final int decimal;

    public final int walletId;

    public TokenEntity(
            final String coin,
            final String walletName,
            final double balance,
            final double balanceInUSD,
            final double currentPrice,
            final String contract,
            final String tokenName,
            final CoinInfo.TokenStandard network,
            final int decimal,
            final int walletId) {
        this.coin = coin;
        this.walletName = walletName;
        this.balance = balance;
        this.balanceInUSD = balanceInUSD;
        this.currentPrice = currentPrice;
        this.contract = contract;
        this.tokenName = tokenName;
        this.network = network;
        this.decimal = decimal;
        this.walletId = walletId;
    }
}
