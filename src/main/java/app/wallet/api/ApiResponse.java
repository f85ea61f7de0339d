package app.wallet.api;

import app.model.AuthenticationResultModel;
import app.model.ForgotPasswordOtpRequestResultModel;
import app.model.UserInfo;

import java.util.Objects;

/**
 * Reply of the account calls (log in, register, password-reset code): {"status", "status_code",
 * "message"}; log in and register add "token" and "client_id".
 */
public final class ApiResponse {
    private final String status;
    private final Integer status_code;
    private final String message;
    private final String token;
    private final String client_id;

    public ApiResponse(String status, Integer status_code, String message, String token, String client_id) {
        this.status = status;
        this.status_code = status_code;
        this.message = message;
        this.token = token;
        this.client_id = client_id;
    }

    /**
     * Success only when status is exactly "success". A null message becomes "".
     */
    public final AuthenticationResultModel toResult() {
        return new AuthenticationResultModel(Objects.equals(status, "success"), message == null ? "" : message);
    }

    public final ForgotPasswordOtpRequestResultModel toForgotPasswordResult() {
        return new ForgotPasswordOtpRequestResultModel(Objects.equals(status, "success"),
                message == null ? "" : message);
    }

    /**
     * The session to keep after a successful log in, or null when the reply carries no token.
     */
    public final UserInfo toUserInfo(String email) {
        if (!Objects.equals(status, "success") || token == null) {
            return null;
        }
        return new UserInfo(email, client_id == null ? "" : client_id, token);
    }

    @Override
    public String toString() {
        return "ApiResponse(status=" + status + ", status_code=" + status_code + ", message=" + message + ')';
    }
}
