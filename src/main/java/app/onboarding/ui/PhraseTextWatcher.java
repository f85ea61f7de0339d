/*
 * Watches the recovery-phrase input on the restore screen. After every edit it splits the text on
 * spaces, drops empty pieces and counts the words. At 12 or more words it enables and recolours
 * the continue button and rebuilds the owner's phraseWords list. Below that it greys out and
 * disables the button and leaves the list as it was.
 */
package app.onboarding.ui;

import app.model.PhraseWord;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.secure.freyawallet.R;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class PhraseTextWatcher implements TextWatcher {

    public final RestoreFragment owner;

    public PhraseTextWatcher(RestoreFragment owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        RestoreFragment owner = this.owner;
        int index = 0;
        String text;
        ArrayList<String> words;
        if (editable != null && (text = editable.toString()) != null) {
            // Splitting on a single space turns runs of spaces into empty strings, which the
            // filter below removes; e.g. "a  b" splits to "a", "", "b" and keeps two words.
            Iterable split = StringsKt.split(text, new String[]{" "}, false, 0);
            words = new ArrayList<>();
            for (Object item : split) {
                if (((String) item).length() > 0) {
                    words.add((String) item);
                }
            }
        } else {
            // A null Editable counts as zero words and takes the disabled branch.
            words = null;
        }
        // A recovery phrase needs at least 12 words
        if ((words != null ? words.size() : 0) >= 12) {
            ((AppCompatTextView) owner.binding.btnContinue).setEnabled(true);
            ((AppCompatTextView) owner.binding.btnContinue).setBackgroundResource(R.drawable.bg_rect_gradient_blue_6_rad);
            TextView btnContinue = (AppCompatTextView) owner.binding.btnContinue;
            Context context = owner.requireContext();
            btnContinue.setTextColor(ContextCompat.getColor(context, R.color.white));
            // The list is cleared before it is refilled, so repeated edits replace the words
            // rather than append to them.
            owner.phraseWords.clear();
            ArrayList<PhraseWord> phraseWords = owner.phraseWords;
            Collection collection;
            if (words != null) {
                // Each word is paired with a counter that starts at 0; e.g. "apple bread" gives
                // PhraseWord("apple", 0) and PhraseWord("bread", 1).
                ArrayList<PhraseWord> mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(words, 10));
                collection = mapped;
                for (String word : words) {
                    int next = index + 1;
                    // index goes negative only after int overflow, and in that case the Kotlin
                    // helper throws an ArithmeticException, so the throw null is never reached.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    mapped.add(new PhraseWord(word, index));
                    index = next;
                }
            } else {
                collection = CollectionsKt.emptyList();
            }
            phraseWords.addAll(collection);
        } else {
            ((AppCompatTextView) owner.binding.btnContinue).setBackgroundResource(R.drawable.bg_rect_gray_6_rad);
            TextView btnContinue = (AppCompatTextView) owner.binding.btnContinue;
            Context context = owner.requireContext();
            btnContinue.setTextColor(ContextCompat.getColor(context, R.color.gray2));
            ((AppCompatTextView) owner.binding.btnContinue).setEnabled(false);
        }
    }
}
