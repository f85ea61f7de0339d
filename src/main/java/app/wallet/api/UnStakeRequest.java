package app.wallet.api;

/**
 * Body for WalletApi.unStake (unstake): {"stake_id"}, the id the stake history lists.
 */
public final class UnStakeRequest {
    private final String stake_id;

    public UnStakeRequest(String stake_id) {
        this.stake_id = stake_id;
    }
}
