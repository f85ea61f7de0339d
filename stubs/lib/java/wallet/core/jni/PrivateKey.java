// Stand-in for wallet-core's wallet.core.jni.PrivateKey (not served by any registry): holds the 32 key bytes.
package wallet.core.jni;

public final class PrivateKey {
    private final byte[] bytes;

    PrivateKey(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public byte[] data() {
        return bytes.clone();
    }
}
