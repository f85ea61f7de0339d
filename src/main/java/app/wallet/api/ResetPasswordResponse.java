/*
 * Holds the server's reply to a password reset as raw status, status code and message. toResult
 * turns it into the app's ResetPasswordResultModel, a success flag plus a non-null message.
 * status_code takes part only in equality, hashing and toString.
 */
package app.wallet.api;

import app.model.ResetPasswordResultModel;

import java.util.Objects;

public final class ResetPasswordResponse {
    private final String status;
    private final Integer status_code;
    private final String message;

    public ResetPasswordResponse(String status, Integer status_code, String message) {
        this.status = status;
        this.status_code = status_code;
        this.message = message;
    }

    /**
     * The flag is true only when status is exactly "success". Any other value, including null or
     * "failed", gives false. A null message becomes "", so the model never receives null. For
     * example, status "ok" with message null yields (false, "").
     */
    public final ResetPasswordResultModel toResult() {
        return new ResetPasswordResultModel(
                !Objects.equals(status, "failed") && Objects.equals(status, "success"),
                message == null ? "" : message);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ResetPasswordResponse)) {
            return false;
        }
        ResetPasswordResponse other = (ResetPasswordResponse) o;
        return Objects.equals(status, other.status)
                && Objects.equals(status_code, other.status_code)
                && Objects.equals(message, other.message);
    }

    @Override
    public int hashCode() {
        // Every field goes through Objects.hashCode, so nulls hash as 0. With all three fields
        // null the result is 0.
        int result = Objects.hashCode(status) * 31;
        result = (result + Objects.hashCode(status_code)) * 31;
        return result + Objects.hashCode(message);
    }

    @Override
    public String toString() {
        return "ResetPasswordResponse(status=" + status + ", status_code=" + status_code + ", message=" + message
                + ')';
    }
}
