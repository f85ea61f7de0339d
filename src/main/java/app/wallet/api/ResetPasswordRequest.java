/*
 * Immutable body for the password-reset call, WalletApi.resetPassword, holding the email, one-time
 * code, new password and its confirmation.
 */
package app.wallet.api;

public final class ResetPasswordRequest {
    private final String email;
    private final String otp;
    private final String password;
    private final String password_confirmation;

    public ResetPasswordRequest(String email, String otp, String password, String password_confirmation) {
        this.email = email;
        this.otp = otp;
        this.password = password;
        this.password_confirmation = password_confirmation;
    }
}
