/*
 * Immutable row of the CoinEntity table holding eleven values. It has value equality, a hash built
 * in field declaration order and a toString labelled by column names. CoinDaoImpl binds these
 * fields into its insert and rebuilds them from cursor columns in getAll.
 */
package app.wallet.db;

import com.valrerel.securewallet.CoinInfo;

import kotlin.jvm.internal.Intrinsics;

public final class CoinEntity {
    public final String coin;

    /**
     * Stored in column wallet.
     */
    public final String walletName;

    public final double balance;

    public final double balanceInUSD;

    public final double currentPrice;

    public final String contract;

    /**
     * Stored in column name.
     */
    public final String tokenName;

    /**
     * Persisted as the constant's name text, or as NULL.
     */
    public final CoinInfo.TokenStandard network;

    public final int decimal;

    public final int walletId;

    /**
     * Stored in column id and bound last in the insert.
     */
    public final String entityId;

    /**
     * Stores the arguments as given, with no checks. CoinDaoImpl.getAll passes them in exactly
     * this parameter order.
     */
    public CoinEntity(
            final String coin,
            final String walletName,
            final double balance,
            final double balanceInUSD,
            final double currentPrice,
            final String contract,
            final String tokenName,
            final CoinInfo.TokenStandard network,
            final int decimal,
            final int walletId,
            final String entityId) {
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
        this.entityId = entityId;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CoinEntity)) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // the doubleToLongBits values that hashCode uses.
        final CoinEntity other = (CoinEntity) o;
        // network is an enum and is compared with ==; the other object fields go through
        // Intrinsics.areEqual and the doubles through Double.compare.
        return Intrinsics.areEqual(this.coin, other.coin)
                && Intrinsics.areEqual(this.walletName, other.walletName)
                && Double.compare(this.balance, other.balance) == 0
                && Double.compare(this.balanceInUSD, other.balanceInUSD) == 0
                && Double.compare(this.currentPrice, other.currentPrice) == 0
                && Intrinsics.areEqual(this.contract, other.contract)
                && Intrinsics.areEqual(this.tokenName, other.tokenName)
                && this.network == other.network
                && this.decimal == other.decimal
                && this.walletId == other.walletId
                && Intrinsics.areEqual(this.entityId, other.entityId);
    }

    @Override
    public int hashCode() {
        // A rolling hash with multiplier 31 over the fields in declaration order. entityId is
        // added last, without the final multiply.
        int _hash = coin.hashCode() * 31;
        _hash = (_hash + walletName.hashCode()) * 31;
        long _tmp;
        _tmp = Double.doubleToLongBits(balance);
        // Folds the 64 bits the way Double.hashCode does: a balance of 1.0 has bits
        // 0x3FF0000000000000, giving 0x3FF00000 ^ 0 = 1072693248.
        _hash = (_hash + (int) (_tmp ^ (_tmp >>> 32))) * 31;
        _tmp = Double.doubleToLongBits(balanceInUSD);
        _hash = (_hash + (int) (_tmp ^ (_tmp >>> 32))) * 31;
        _tmp = Double.doubleToLongBits(currentPrice);
        _hash = (_hash + (int) (_tmp ^ (_tmp >>> 32))) * 31;
        _hash = (_hash + contract.hashCode()) * 31;
        _hash = (_hash + tokenName.hashCode()) * 31;
        _hash = (_hash + (network == null ? 0 : network.hashCode())) * 31;
        _hash = (_hash + decimal) * 31;
        _hash = (_hash + walletId) * 31;
        return entityId.hashCode() + _hash;
    }

    @Override
    public String toString() {
        // Labels use the column names wallet, name and id instead of the field names. appendChar
        // adds entityId and the closing parenthesis.
        return StringBuilders.appendChar(new StringBuilder("CoinEntity(coin=").append(coin).append(", wallet=").append(walletName)
                .append(", balance=").append(balance).append(", balanceInUSD=").append(balanceInUSD)
                .append(", currentPrice=").append(currentPrice).append(", contract=").append(contract)
                .append(", name=").append(tokenName).append(", network=").append(network).append(", decimal=")
                .append(decimal).append(", walletId=").append(walletId).append(", id="), entityId, ')');
    }
}
