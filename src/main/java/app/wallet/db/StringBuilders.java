/*
 * Appends a string and then a char to a builder and returns the builder's full text.
 */
package app.wallet.db;

public final class StringBuilders {
    public static String appendChar(StringBuilder builder, String pre, char ch) {
        builder.append(pre);

        builder.append(ch);
        return builder.toString();
    }
}
