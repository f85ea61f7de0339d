package app.wallet.api;

/**
 * One item of the WalletApi.getBalancesAndPrices body: a lower-case coin name ("eth", "usdt-trc20")
 * and the wallet address it is asked for. The field names are the JSON keys.
 */
public final class ChainAsset {
    public final String chainName;
    public final String address;

    public ChainAsset(String chainName, String address) {
        this.chainName = chainName;
        this.address = address;
    }

    @Override
    public String toString() {
        return "ChainAsset(chainName=" + chainName + ", address=" + address + ')';
    }
}
