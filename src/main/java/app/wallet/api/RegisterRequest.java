/*
 * Immutable request body for account registration, sent through WalletApi.register together with a
 * caller-chosen URL. Its six string fields hold the one-time code, the credentials and an optional
 * referral. The five-argument constructor delegates to the full one, so both construction paths
 * set every field. Value equality and hashing cover all six fields.
 */
package app.wallet.api;

import java.util.Objects;

public final class RegisterRequest {
    private final String otp;
    private final String email;
    private final String password;
    private final String password_confirmation;
    private final String referral;
    private final String client_id;

    public RegisterRequest(String otp, String email, String password, String password_confirmation, String referral,
            String client_id) {
        this.otp = otp;
        this.email = email;
        this.password = password;
        this.password_confirmation = password_confirmation;
        this.referral = referral;
        this.client_id = client_id;
    }

    // client_id defaults to "1"
    public RegisterRequest(String otp, String email, String password, String password_confirmation,
            String referral) {
        this(otp, email, password, password_confirmation, referral, "1");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RegisterRequest)) {
            return false;
        }
        RegisterRequest other = (RegisterRequest) o;
        // Each comparison goes through Objects.equals, so equals tolerates null fields. Two
        // requests that both have a null referral compare equal on that field.
        return Objects.equals(otp, other.otp)
                && Objects.equals(email, other.email)
                && Objects.equals(password, other.password)
                && Objects.equals(password_confirmation, other.password_confirmation)
                && Objects.equals(referral, other.referral)
                && Objects.equals(client_id, other.client_id);
    }

    @Override
    public int hashCode() {
        // Calls hashCode directly on otp, email, password, password_confirmation and client_id, so
        // hashing throws NullPointerException unless all five are non-null. Only referral is
        // null-tolerant here, through Objects.hashCode. The running value is multiplied by 31
        // after each field and wraps silently on int overflow.
        int result = otp.hashCode() * 31;
        result = (result + email.hashCode()) * 31;
        result = (result + password.hashCode()) * 31;
        result = (result + password_confirmation.hashCode()) * 31;
        result = (result + Objects.hashCode(referral)) * 31;
        return result + client_id.hashCode();
    }

    @Override
    public String toString() {
        return "RegisterRequest(otp=" + otp + ", email=" + email + ", password=" + password
                + ", password_confirmation=" + password_confirmation + ", referral=" + referral
                + ", client_id=" + client_id + ')';
    }
}
