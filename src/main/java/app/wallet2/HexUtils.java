/*
 * Two hex-to-byte decoders that share no state. decodeHexStrict rejects odd-length input and
 * parses two-character chunks with Integer.parseInt. decodeHex strips a leading "0x", accepts odd
 * lengths by treating the first digit as a byte of its own, and builds each byte from
 * Character.digit values.
 */
package app.wallet2;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;

public final class HexUtils {
    public static final byte[] decodeHexStrict(String str) {
        int index = 0;
        // Odd length is rejected before any parsing, so "abc" throws IllegalStateException rather
        // than giving a partial result.
        if (str.length() % 2 != 0) {
            throw new IllegalStateException("Must have an even length".toString());
        }
        Function1<CharSequence, String> transform = CharSequence::toString;
        Intrinsics.checkNotNullParameter(transform, "transform");
        int length = str.length();
        ArrayList chunks = new ArrayList(length / 2 + (length % 2 == 0 ? 0 : 1));
        int end;
        // Cut the string into two-character chunks.
        for (int start = 0; start >= 0 && start < length; start = end) {
            end = start + 2;
            chunks.add(transform.invoke(str.subSequence(start, end >= 0 && end <= length ? end : length)));
        }
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(chunks, 10));
        for (String chunk : (ArrayList<String>) chunks) {
            CharsKt.checkRadix(16);
            // Each chunk is parsed as a base-16 int and narrowed to a byte, so "ff" gives 255 and
            // is stored as -1. A chunk that is not hex, such as the "0x" of a prefixed string,
            // makes parseInt throw NumberFormatException.
            arrayList.add(Byte.valueOf((byte) Integer.parseInt(chunk, 16)));
        }
        byte[] bytes = new byte[arrayList.size()];
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            bytes[index] = ((Number) it.next()).byteValue();
            index++;
        }
        return bytes;
    }

    public static final byte[] decodeHex(String str) {
        if (str.length() > 1) {
            // Only a lowercase "0x" prefix is removed; "0X12" keeps its prefix.
            if (str.charAt(0) == '0' && str.charAt(1) == 'x') {
                str = str.substring(2);
                Intrinsics.checkNotNullExpressionValue(str, "this as java.lang.String).substring(startIndex)");
            }
        }
        int length = str.length();
        if (length == 0) {
            return new byte[0];
        }
        int i = 0;
        boolean isOdd = (length % 2) != 0;
        byte[] bytes = isOdd ? new byte[(length / 2) + 1] : new byte[length / 2];
        // With an odd digit count the first digit fills byte 0 alone, so "1ab" decodes to {0x01,
        // 0xab}.
        if (isOdd) {
            bytes[0] = (byte) Character.digit(str.charAt(0), 16);
            i = 1;
        }
        while (i < length) {
            // (i + 1) / 2 places each digit pair for both parities. Even input starts at i=0 and
            // writes index 0, then index 1 at i=2. Odd input starts at i=1 and writes index 1.
            bytes[(i + 1) / 2] = (byte) ((Character.digit(str.charAt(i), 16) << 4) + Character.digit(str.charAt(i + 1), 16));
            i += 2;
        }
        return bytes;
    }
}
