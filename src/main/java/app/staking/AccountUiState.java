package app.staking;

/**
 * Outcome of confirming a stake: on success url is the transaction id the explorer link is built from.
 */
public final class AccountUiState {
    public final boolean success;
    public final String url;
    public final String message;

    public AccountUiState(boolean success, String url, String message) {
        this.success = success;
        this.url = url;
        this.message = message;
    }
}
