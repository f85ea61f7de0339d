/*
 * Holds the unstake reply as boxed, possibly null values and converts it into an UnStakeModel with
 * defaults in place of nulls. status stays text and is not reduced to a success flag here.
 */
package app.wallet.api;

import app.model.UnStakeModel;

/**
 * Reply of WalletApi.unStake (unstake): {"status", "status_code", "message"}.
 */
public final class UnStakeResponse {
    private final String status;
    private final Integer status_code;
    private final String message;

    public UnStakeResponse(String status, Integer status_code, String message) {
        this.status = status;
        this.status_code = status_code;
        this.message = message;
    }

    /**
     * A missing status or message becomes "", a missing status_code 0.
     */
    public final UnStakeModel toUnStakeModel() {
        // A status_code of 0 from a missing key looks the same as a real 0 sent by the server.
        return new UnStakeModel(status == null ? "" : status, status_code != null ? status_code : 0,
                message == null ? "" : message);
    }

    @Override
    public String toString() {
        return "UnStakeResponse(status=" + status + ", status_code=" + status_code + ", message=" + message
                + ')';
    }
}
