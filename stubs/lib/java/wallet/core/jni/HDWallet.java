// Stand-in for wallet-core's wallet.core.jni.HDWallet (not served by any registry); does the work with web3j:
// BIP39 phrase and seed, BIP32/BIP44 derivation, and each coin's address format.
package wallet.core.jni;

import java.math.BigInteger;
import java.security.InvalidParameterException;
import java.security.SecureRandom;
import java.util.Arrays;

import org.web3j.crypto.Bip32ECKeyPair;
import org.web3j.crypto.Hash;
import org.web3j.crypto.Keys;
import org.web3j.crypto.MnemonicUtils;
import org.web3j.utils.Numeric;

/**
 * HDWallet here derives keys and addresses with web3j, only for the six coins in this CoinType and
 * only along m/purpose'/coin'/0'/0/0. wallet-core supports many more coins and paths natively.
 */
public final class HDWallet {
    private static final String BASE58 = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz";
    private static final String BECH32 = "qpzry9x8gf2tvdw0s3jn54khce6mua7l";
    private static final int[] BECH32_GEN = {0x3b6a57b2, 0x26508e6d, 0x1ea119fa, 0x3d4233dd, 0x2a1462b3};

    private final String mnemonic;
    private final Bip32ECKeyPair master;

    /** A new wallet from strength bits of random entropy (128 gives 12 words). */
    public HDWallet(int strength, String passphrase) {
        this(newMnemonic(strength), passphrase);
    }

    /** Throws InvalidParameterException for a phrase with an unknown word or a bad checksum. */
    public HDWallet(String mnemonic, String passphrase) {
        if (mnemonic == null || !MnemonicUtils.validateMnemonic(mnemonic)) {
            throw new InvalidParameterException("Invalid mnemonic");
        }
        this.mnemonic = mnemonic;
        this.master = Bip32ECKeyPair.generateKeyPair(MnemonicUtils.generateSeed(mnemonic, passphrase));
    }

    private static String newMnemonic(int strength) {
        byte[] entropy = new byte[strength / 8];
        new SecureRandom().nextBytes(entropy);
        return MnemonicUtils.generateMnemonic(entropy);
    }

    public String mnemonic() {
        return mnemonic;
    }

    // m/purpose'/coin'/0'/0/0
    private Bip32ECKeyPair derive(CoinType coin) {
        int h = Bip32ECKeyPair.HARDENED_BIT;
        return Bip32ECKeyPair.deriveKeyPair(master, new int[] {coin.purpose | h, coin.coin | h, h, 0, 0});
    }

    public PrivateKey getKeyForCoin(CoinType coin) {
        return new PrivateKey(Numeric.toBytesPadded(derive(coin).getPrivateKey(), 32));
    }

    public String getAddressForCoin(CoinType coin) {
        Bip32ECKeyPair key = derive(coin);
        byte[] hash160 = Hash.sha256hash160(key.getPublicKeyPoint().getEncoded(true));
        switch (coin) {
            case TRON:
                return base58Check(0x41, Numeric.hexStringToByteArray(Keys.getAddress(key.getPublicKey())));
            case BITCOIN:
                return bech32("bc", hash160);
            case LITECOIN:
                return bech32("ltc", hash160);
            case DOGECOIN:
                return base58Check(0x1e, hash160);
            default:
                return Keys.toChecksumAddress(Keys.getAddress(key.getPublicKey()));
        }
    }

    private static String base58Check(int version, byte[] hash) {
        byte[] data = new byte[hash.length + 5];
        data[0] = (byte) version;
        System.arraycopy(hash, 0, data, 1, hash.length);
        byte[] check = Hash.sha256(Hash.sha256(Arrays.copyOf(data, hash.length + 1)));
        System.arraycopy(check, 0, data, hash.length + 1, 4);
        StringBuilder sb = new StringBuilder();
        BigInteger base = BigInteger.valueOf(58);
        for (BigInteger n = new BigInteger(1, data); n.signum() > 0; n = n.divide(base)) {
            sb.append(BASE58.charAt(n.mod(base).intValue()));
        }
        for (int i = 0; i < data.length && data[i] == 0; i++) {
            sb.append('1');
        }
        return sb.reverse().toString();
    }

    // Segwit v0 address: witness version 0, the program in 5-bit groups, then the 6-group BIP173 checksum.
    private static String bech32(String hrp, byte[] program) {
        int[] values = new int[1 + (program.length * 8 + 4) / 5 + 6];
        int n = 1;
        int acc = 0;
        int bits = 0;
        for (byte b : program) {
            acc = ((acc << 8) | (b & 0xff)) & 0x1fff;
            bits += 8;
            while (bits >= 5) {
                bits -= 5;
                values[n++] = (acc >> bits) & 31;
            }
        }
        if (bits > 0) {
            values[n++] = (acc << (5 - bits)) & 31;
        }
        int chk = 1;
        for (int i = 0; i < hrp.length(); i++) {
            chk = polymod(chk, hrp.charAt(i) >> 5);
        }
        chk = polymod(chk, 0);
        for (int i = 0; i < hrp.length(); i++) {
            chk = polymod(chk, hrp.charAt(i) & 31);
        }
        for (int v : values) {
            chk = polymod(chk, v);
        }
        chk ^= 1;
        for (int i = 0; i < 6; i++) {
            values[n + i] = (chk >> (5 * (5 - i))) & 31;
        }
        StringBuilder sb = new StringBuilder(hrp).append('1');
        for (int v : values) {
            sb.append(BECH32.charAt(v));
        }
        return sb.toString();
    }

    private static int polymod(int chk, int value) {
        int top = chk >>> 25;
        chk = ((chk & 0x1ffffff) << 5) ^ value;
        for (int i = 0; i < 5; i++) {
            if (((top >> i) & 1) != 0) {
                chk ^= BECH32_GEN[i];
            }
        }
        return chk;
    }
}
