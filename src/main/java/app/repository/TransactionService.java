package app.repository;

import app.wallet.api.WalletApi;

/**
 * TokenRepository over WalletApi, built by TransactionServiceDefinition.
 */
public final class TransactionService implements TokenRepository {
    private final WalletApi api;

    public TransactionService(WalletApi api) {
        this.api = api;
    }
}
