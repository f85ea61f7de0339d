package app.wallet.api;

import app.model.CheckReferralCodeModel;

/**
 * Reply of the referral check: {"valid_referral": true|false, "message"}.
 */
public final class ReferralCheckResponse {
    private final Boolean valid_referral;
    private final String message;

    public ReferralCheckResponse(Boolean valid_referral, String message) {
        this.valid_referral = valid_referral;
        this.message = message;
    }

    /**
     * A missing flag counts as invalid; a missing message becomes "".
     */
    public final CheckReferralCodeModel toCheckReferralCodeModel() {
        return new CheckReferralCodeModel(Boolean.TRUE.equals(valid_referral),
                message == null ? "" : message);
    }

    @Override
    public String toString() {
        return "ReferralCheckResponse(valid_referral=" + valid_referral + ", message=" + message + ')';
    }
}
