package app.wallet.api;

/**
 * Body for WalletApi.checkReferralCode (referral check): {"code"}.
 */
public final class ReferralCheckRequest {
    private final String code;

    public ReferralCheckRequest(String code) {
        this.code = code;
    }
}
