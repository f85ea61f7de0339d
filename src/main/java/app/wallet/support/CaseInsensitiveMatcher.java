package app.wallet.support;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

/**
 * Only expected2 is lowercased. actual is compared as passed, so a caller wants a lowercased
 * actual for a case-insensitive match.
 */
public final class CaseInsensitiveMatcher {

    /**
     * Checks that {@code expected} is not null, lowercases {@code expected2} with the given locale
     * and compares the result with {@code actual}.
     *
     * @param expected value checked for null
     * @param expectedMessage message used by the null check on {@code expected}
     * @param expected2 value that is lowercased
     * @param locale the {@link Locale} used for case conversion
     * @param localeMessage message used by the null check on the lowercased value
     * @param actual the string compared with the lowercased {@code expected2}
     * @return {@code true} if {@code actual} equals the lowercased {@code expected2}, {@code false} otherwise
     */
    public static boolean equalsLowercased(String expected, String expectedMessage, String expected2, Locale locale, String localeMessage, String actual) {
        Intrinsics.checkNotNullExpressionValue(expected, expectedMessage);
        // A null expected2 throws NullPointerException here.
        String lowercase = expected2.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowercase, localeMessage);
        return Intrinsics.areEqual(actual, lowercase);
    }
}
