package format;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Number to display text for amounts and prices, with grouping and a dot for decimals.
 */
public final class AmountFormatter {

    /**
     * rounded: two decimals (1234.5 gives "1,234.50"); otherwise up to ten decimals, for coins whose
     * price is far below a cent (0.00001234 gives "0.00001234").
     */
    public static String formatAmount(double value, boolean rounded) {
        DecimalFormat format = new DecimalFormat(rounded ? "#,##0.00" : "#,##0.00########",
                DecimalFormatSymbols.getInstance(Locale.US));
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }

    /** formatAmount with defaults: bit 0x2 of mask means "rounded" takes its default, true. */
    public static String formatAmountDefault(double value, boolean rounded, int mask) {
        return formatAmount(value, (mask & 2) != 0 || rounded);
    }
}
