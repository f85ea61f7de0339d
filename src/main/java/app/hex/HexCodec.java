package app.hex;

import com.google.protobuf.ByteString;

import java.math.BigInteger;

/**
 * Hex and protobuf byte helpers for the signers.
 */
public final class HexCodec {

    private HexCodec() {
    }

    // Lower-case hex of bytes, with "0x" in front when prefix is set
    public static String toHexString(byte[] bytes, boolean prefix) {
        StringBuilder sb = new StringBuilder(prefix ? "0x" : "");
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }

    // The two's-complement bytes of value, as BigInteger.toByteArray gives them
    public static ByteString bigIntegerToByteString(BigInteger value) {
        return ByteString.copyFrom(value.toByteArray());
    }
}
