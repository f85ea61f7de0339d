/*
 * Immutable body carrying a single transaction string for WalletApi.transferBinanceToken, with
 * value equality on that string.
 */
package app.wallet.api;

import java.util.Objects;

public final class TokenTransactionRequest {
    private final String transaction;

    public TokenTransactionRequest(String transaction) {
        this.transaction = transaction;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TokenTransactionRequest)) {
            return false;
        }
        TokenTransactionRequest other = (TokenTransactionRequest) o;
        return Objects.equals(transaction, other.transaction);
    }

    @Override
    public int hashCode() {
        // Calls hashCode directly on transaction, so hashing throws NullPointerException when it
        // is null, although equals accepts null.
        return transaction.hashCode();
    }

    @Override
    public String toString() {
        return "TokenTransactionRequest(transaction=" + transaction + ')';
    }
}
