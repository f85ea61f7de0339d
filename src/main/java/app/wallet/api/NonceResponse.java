package app.wallet.api;

/**
 * Reply of WalletApi.getNonce and getBinanceNonce: {"nonce": n}. nonce stays null when the key is
 * absent; the repository then falls back to 1.
 */
public final class NonceResponse {
    private final Integer nonce;

    public NonceResponse(Integer nonce) {
        this.nonce = nonce;
    }

    public final Integer getNonce() {
        return nonce;
    }

    @Override
    public String toString() {
        return "NonceResponse(nonce=" + nonce + ')';
    }
}
