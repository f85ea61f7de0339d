/*
 * Reply shape for a single token's balance and price: an optional result holding name, symbol,
 * decimals, balance, USD balance and current price, all boxed so absent JSON values stay null.
 * toTokenData merges those values with the wallet address, contract and token standard supplied by
 * the caller to build a BalanceAndPriceModel. Null handling is done entirely in toTokenData, so
 * every nested field may legitimately be null. WalletApi.getTokenBalanceAndPrice is the call that
 * returns this type.
 */
package app.wallet.api;

import app.model.BalanceAndPriceModel;
import com.valrerel.securewallet.CoinInfo.TokenStandard;

import java.util.Objects;

public final class TokenDataResponse {
    private final TokenDataResponseResult result;

    public TokenDataResponse(TokenDataResponseResult result) {
        this.result = result;
    }

    /**
     * Each result field is read through a null check on both result and the field, falling back to
     * "" for text and 0 for numbers. wallet, contract and network are passed through untouched, so
     * the model's identity fields come from the caller, not the reply. If result is null, the
     * model is (symbol "", balance 0.0, USD 0.0, price 0.0, name "", decimals 0) plus the three
     * caller values.
     */
    public final BalanceAndPriceModel toTokenData(String wallet, String contract, TokenStandard network) {
        String symbol = result != null && result.getSymbol() != null ? result.getSymbol() : "";
        // Auto-unboxing of the Double happens only after the null check, so a missing balance
        // cannot cause a NullPointerException here.
        double balance = result != null && result.getBalance() != null ? result.getBalance() : 0.0;
        double balanceInUSD = result != null && result.getBalanceInUSD() != null ? result.getBalanceInUSD() : 0.0;
        double currentPrice = result != null && result.getCurrentPrice() != null ? result.getCurrentPrice() : 0.0;
        String name = result != null && result.getName() != null ? result.getName() : "";
        // A missing decimals value becomes 0, which is indistinguishable in the model from a token
        // that really has zero decimals.
        int decimals = result != null && result.getDecimals() != null ? result.getDecimals() : 0;
        return new BalanceAndPriceModel(symbol, wallet, balance, balanceInUSD, currentPrice, contract, name,
                network, decimals);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TokenDataResponse)) {
            return false;
        }
        TokenDataResponse other = (TokenDataResponse) o;
        return Objects.equals(result, other.result);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(result);
    }

    @Override
    public String toString() {
        return "TokenDataResponse(result=" + result + ')';
    }

    /**
     * Boxed numeric types let Moshi leave a field null when its key is missing or JSON null,
     * instead of silently producing 0.
     */
    public static final class TokenDataResponseResult {
        private final String name;
        private final String symbol;
        private final Integer decimals;
        private final Double balance;
        private final Double balanceInUSD;
        private final Double currentPrice;

        public TokenDataResponseResult(String name, String symbol, Integer decimals, Double balance,
                Double balanceInUSD, Double currentPrice) {
            this.name = name;
            this.symbol = symbol;
            this.decimals = decimals;
            this.balance = balance;
            this.balanceInUSD = balanceInUSD;
            this.currentPrice = currentPrice;
        }

        public final Double getBalance() {
            return balance;
        }

        public final Double getBalanceInUSD() {
            return balanceInUSD;
        }

        public final Double getCurrentPrice() {
            return currentPrice;
        }

        public final Integer getDecimals() {
            return decimals;
        }

        public final String getName() {
            return name;
        }

        public final String getSymbol() {
            return symbol;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof TokenDataResponseResult)) {
                return false;
            }
            TokenDataResponseResult other = (TokenDataResponseResult) o;
            return Objects.equals(name, other.name)
                    && Objects.equals(symbol, other.symbol)
                    && Objects.equals(decimals, other.decimals)
                    && Objects.equals(balance, other.balance)
                    && Objects.equals(balanceInUSD, other.balanceInUSD)
                    && Objects.equals(currentPrice, other.currentPrice);
        }

        @Override
        public int hashCode() {
            // Every field is hashed through Objects.hashCode, so null fields contribute 0 and
            // hashing never throws.
            int result = Objects.hashCode(name) * 31;
            result = (result + Objects.hashCode(symbol)) * 31;
            result = (result + Objects.hashCode(decimals)) * 31;
            result = (result + Objects.hashCode(balance)) * 31;
            result = (result + Objects.hashCode(balanceInUSD)) * 31;
            return result + Objects.hashCode(currentPrice);
        }

        @Override
        public String toString() {
            return "TokenDataResponseResult(name=" + name + ", symbol=" + symbol + ", decimals=" + decimals
                    + ", balance=" + balance + ", balanceInUSD=" + balanceInUSD + ", currentPrice="
                    + currentPrice + ')';
        }
    }
}
