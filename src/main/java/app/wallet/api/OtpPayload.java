package app.wallet.api;

/**
 * Body for the one-time-code requests (WalletApi.requestRegisterOtp for register, requestPasswordResetOtp for the
 * password reset): {"email"}.
 */
public final class OtpPayload {
    private final String email;

    public OtpPayload(String email) {
        this.email = email;
    }
}
