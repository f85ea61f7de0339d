package app.wallet.api;

import app.model.AuthenticationResultModel;

import java.util.Objects;

/**
 * Reply of the register-code request: {"status", "message"}. The code itself is e-mailed, never
 * returned.
 */
public final class OtpResponse {
    private final String status;
    private final String message;

    public OtpResponse(String status, String message) {
        this.status = status;
        this.message = message;
    }

    public final AuthenticationResultModel toResult() {
        return new AuthenticationResultModel(Objects.equals(status, "success"), message == null ? "" : message);
    }

    @Override
    public String toString() {
        return "OtpResponse(status=" + status + ", message=" + message + ')';
    }
}
