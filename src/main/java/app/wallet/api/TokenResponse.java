/*
 * Reply shape for a contract token balance, as returned by WalletApi.getTokenBalance. applyTo does
 * not build a model from scratch: it takes an existing BalanceAndPriceModel and returns a new one
 * that keeps the caller's wallet address and network but takes symbol, contract address, name,
 * balance and decimals from the reply. USD balance and price are reset to 0.0 because this reply
 * carries no price data. logo and thumbnail are kept only for equality and toString and never
 * reach the model.
 */
package app.wallet.api;

import app.model.BalanceAndPriceModel;

import java.util.Objects;

public final class TokenResponse {
    private final TokenResultResponse result;

    public TokenResponse(TokenResultResponse result) {
        this.result = result;
    }

    public final BalanceAndPriceModel applyTo(BalanceAndPriceModel wallet) {
        // Delegates without a null check, so result must be non-null before applyTo is called.
        return result.applyTo(wallet);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TokenResponse)) {
            return false;
        }
        TokenResponse other = (TokenResponse) o;
        return Objects.equals(result, other.result);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(result);
    }

    @Override
    public String toString() {
        return "TokenResponse(result=" + result + ')';
    }

    public static final class TokenResultResponse {
        private final String token_address;
        private final String name;
        private final String symbol;
        private final String logo;
        private final String thumbnail;
        /**
         * Decimals arrive as a Double, and applyTo truncates them to int toward zero. For example,
         * 18.0 becomes 18 and 6.9 becomes 6.
         */
        private final Double decimals;
        /**
         * The balance is kept as text and parsed only in applyTo.
         */
        private final String balance;

        public TokenResultResponse(String token_address, String name, String symbol, String logo, String thumbnail,
                Double decimals, String balance) {
            this.token_address = token_address;
            this.name = name;
            this.symbol = symbol;
            this.logo = logo;
            this.thumbnail = thumbnail;
            this.decimals = decimals;
            this.balance = balance;
        }

        public final BalanceAndPriceModel applyTo(BalanceAndPriceModel wallet) {
            // Double.parseDouble throws NumberFormatException when balance is non-numeric text,
            // and only a null balance maps to 0.0. For example, balance "12.5", decimals 18.0 and
            // token_address null give balance 12.5, decimals 18, contract "", with USD and price
            // both 0.0.
            return new BalanceAndPriceModel(
                    symbol == null ? "" : symbol,
                    wallet.wallet,
                    balance != null ? Double.parseDouble(balance) : 0.0,
                    0.0,
                    0.0,
                    token_address == null ? "" : token_address,
                    name == null ? "" : name,
                    wallet.network,
                    decimals != null ? (int) decimals.doubleValue() : 0);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof TokenResultResponse)) {
                return false;
            }
            TokenResultResponse other = (TokenResultResponse) o;
            return Objects.equals(token_address, other.token_address)
                    && Objects.equals(name, other.name)
                    && Objects.equals(symbol, other.symbol)
                    && Objects.equals(logo, other.logo)
                    && Objects.equals(thumbnail, other.thumbnail)
                    && Objects.equals(decimals, other.decimals)
                    && Objects.equals(balance, other.balance);
        }

        @Override
        public int hashCode() {
            int result = Objects.hashCode(token_address) * 31;
            result = (result + Objects.hashCode(name)) * 31;
            result = (result + Objects.hashCode(symbol)) * 31;
            result = (result + Objects.hashCode(logo)) * 31;
            result = (result + Objects.hashCode(thumbnail)) * 31;
            result = (result + Objects.hashCode(decimals)) * 31;
            return result + Objects.hashCode(balance);
        }

        @Override
        public String toString() {
            return "TokenResultResponse(token_address=" + token_address + ", name=" + name + ", symbol=" + symbol
                    + ", logo=" + logo + ", thumbnail=" + thumbnail + ", decimals=" + decimals + ", balance="
                    + balance + ')';
        }
    }
}
