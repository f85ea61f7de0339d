package app.wallet.api;

import app.model.TransactionResult;

/**
 * Reply of the raw-transaction and token-transfer calls: {"result": "<tx hash>"} on success,
 * {"error": "<reason>"} on rejection.
 */
public final class TransferResponse {
    private final String result;
    private final String error;

    public TransferResponse(String result, String error) {
        this.result = result;
        this.error = error;
    }

    public final TransactionResult toResult() {
        return new TransactionResult(result, error);
    }

    @Override
    public String toString() {
        return "TransferResponse(result=" + result + ", error=" + error + ')';
    }
}
