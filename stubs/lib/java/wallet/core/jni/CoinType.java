// Stand-in for wallet-core's wallet.core.jni.CoinType (not served by any registry): only the coins the app uses,
// each with the BIP44/BIP84 purpose and coin number HDWallet derives its key with.
package wallet.core.jni;

public enum CoinType {
    ETHEREUM(44, 60),
    SMARTCHAIN(44, 60),
    TRON(44, 195),
    BITCOIN(84, 0),
    LITECOIN(84, 2),
    DOGECOIN(44, 3);

    final int purpose;
    final int coin;

    CoinType(int purpose, int coin) {
        this.purpose = purpose;
        this.coin = coin;
    }
}
