package app.wallet.api;

/**
 * Body for WalletApi.login (log in); field names are sent as the JSON keys.
 */
public final class LoginPayload {
    private final String email;
    private final String password;

    public LoginPayload(String email, String password) {
        this.email = email;
        this.password = password;
    }
}
