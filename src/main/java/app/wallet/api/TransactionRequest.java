package app.wallet.api;

/**
 * Body for WalletApi.broadcastRawTransaction and transferBinanceTokenRequest: the chain id, the
 * signed transaction and a memo. The field names are the JSON keys.
 */
public final class TransactionRequest {
    public final String chain;
    public final String payload;
    public final String memo;

    public TransactionRequest(String chain, String payload, String memo) {
        this.chain = chain;
        this.payload = payload;
        this.memo = memo;
    }

    @Override
    public String toString() {
        return "TransactionRequest(chain=" + chain + ", payload=" + payload + ", memo=" + memo + ')';
    }
}
