/*
 * Keeps the send screen's dollar estimate in step with the amount field as the user types. Each
 * edit reaches afterTextChanged, which may first rewrite the field and return early: it sets "0."
 * when the scan finds a match at position 0, or trims the text when it finds more than one match.
 * Otherwise it multiplies the parsed amount by the token's currentPrice and writes the formatted
 * value, followed by "$", into the usd label. The activity's binding is read again for each use
 * and throws if it has not been set.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import app.model.BalanceAndPriceModel;

import com.secure.freyawallet.databinding.ActivitySendBinding;
import com.valrerel.securewallet.activities.SendActivity;

import format.AmountFormatter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AmountTextWatcher
        implements TextWatcher {
    /**
     * Supplies the binding that holds both the amount field and the usd label.
     */
    public final SendActivity activity;
    /**
     * Its currentPrice converts the typed amount into the dollar estimate.
     */
    public final BalanceAndPriceModel token;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * This is the only callback that does any work, because the other two are empty, so every
     * change is handled on the settled text.
     */
    @Override
    public void afterTextChanged(Editable s) {
        TextView usdText;
        String estimatedUsdText;
        // A null Editable leaves the label unchanged.
        if (s != null) {
            boolean empty = s.length() == 0;
            if (!empty) {
                int length = s.length();
                // Holds -1 until a match is found; the loop breaks at the first match, so index is
                // that character's position.
                int index = -1;
                for (int n = 0; n < length; ++n) {
                    if (Intrinsics.areEqual(String.valueOf(s.charAt(n)), "")) {
                        index = n;
                        break;
                    }
                }
                // A match at the very start replaces the field with "0." and returns, so this pass
                // does not update the estimate.
                if (index == 0) {
                    ActivitySendBinding binding = this.activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((AppCompatEditText) binding.amountEdit).setText("0.");
                    // The binding is read and checked again before its second use.
                    binding = this.activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    EditText amountEdit = (AppCompatEditText) binding.amountEdit;
                    // Placing the selection at length() puts the cursor after the inserted text,
                    // so typing continues at the end.
                    amountEdit.setSelection(((AppCompatEditText) binding.amountEdit).length());
                    return;
                }
                // This loop counts every match, whereas the first loop stops at the first one.
                int matchCount = 0;
                for (int n = 0; n < s.length(); ++n) {
                    if (Intrinsics.areEqual(String.valueOf(s.charAt(n)), "")) {
                        ++matchCount;
                    }
                }
                if (matchCount > 1) {
                    ActivitySendBinding binding = this.activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    EditText amountEdit = (AppCompatEditText) binding.amountEdit;
                    String text = s.toString();
                    String delimiter = ".";
                    String replacement = "";
                    Intrinsics.checkNotNullParameter(text, "<this>");
                    Intrinsics.checkNotNullParameter(delimiter, "delimiter");
                    Intrinsics.checkNotNullParameter(replacement, "replacement");
                    Intrinsics.checkNotNullParameter(text, "missingDelimiterValue");
                    // Drops everything after the first '.'
                    int delimiterIndex = StringsKt.indexOf(text, delimiter, 0, false);
                    if (delimiterIndex != -1) {
                        // The replacement is empty, so everything from start to the end is removed
                        // and the point itself is kept. For example, "1.2.3" has delimiterIndex 1,
                        // start 2 and end 5, which gives "1.". Text with no point is written back
                        // unchanged.
                        int start = delimiterIndex + 1;
                        int end = text.length();
                        Intrinsics.checkNotNullParameter(text, "<this>");
                        Intrinsics.checkNotNullParameter(replacement, "replacement");
                        // This guard cannot fire here, because delimiterIndex is below
                        // text.length(), so start is at most end.
                        if (end < start) {
                            throw new IndexOutOfBoundsException("End index (" + end + ") is less than start index (" + start + ").");
                        }
                        text = new StringBuilder().append(text, 0, start).append((CharSequence) replacement).append(text, end, text.length()).toString();
                    }
                    // The method returns without touching the estimate on this pass.
                    amountEdit.setText(text);
                    return;
                }
                // Text that does not parse, such as a lone point, estimates 0.0 as the send button counts it.
                double estimate;
                try {
                    // For example, "2.5" with a currentPrice of 4.0 gives 10.0.
                    estimate = Double.parseDouble(s.toString()) * this.token.currentPrice;
                } catch (NumberFormatException e) {
                    estimate = 0.0;
                }
                ActivitySendBinding binding = this.activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                usdText = (AppCompatTextView) binding.usdText;
                // The "$" suffix matches the fixed "0.00$" shown when the field is empty.
                estimatedUsdText = AmountFormatter.formatAmountDefault(estimate, false, 0x2) + "$";
            } else {
                ActivitySendBinding binding = this.activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                usdText = (AppCompatTextView) binding.usdText;
                // An empty field shows a fixed zero estimate without parsing anything.
                estimatedUsdText = "0.00$";
            }
            // Both the empty branch and the computed branch write the label here.
            usdText.setText(estimatedUsdText);
        }
    }

    public AmountTextWatcher(SendActivity activity, BalanceAndPriceModel token) {
        this.activity = activity;
        this.token = token;
    }
}
