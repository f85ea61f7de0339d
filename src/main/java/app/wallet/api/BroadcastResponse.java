package app.wallet.api;

import app.model.TransferTrxTrc20ResultModel;

/**
 * Reply of WalletApi.broadcastTetherTransaction in the Tron node's broadcast shape: {"result": true,
 * "txid"} on success, {"result": false, "code", "message"} on rejection.
 */
public final class BroadcastResponse {
    private final Boolean result;
    private final String txid;
    private final String code;
    private final String message;

    public BroadcastResponse(Boolean result, String txid, String code, String message) {
        this.result = result;
        this.txid = txid;
        this.code = code;
        this.message = message;
    }

    /**
     * Success only when result is true. A missing message or txid becomes "".
     */
    public final TransferTrxTrc20ResultModel toResultModel() {
        return new TransferTrxTrc20ResultModel(
                Boolean.TRUE.equals(result),
                message == null ? "" : message,
                txid == null ? "" : txid);
    }

    @Override
    public String toString() {
        return "BroadcastResponse(result=" + result + ", txid=" + txid + ", code=" + code + ", message=" + message
                + ')';
    }
}
