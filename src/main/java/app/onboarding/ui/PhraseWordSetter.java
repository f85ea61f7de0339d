/*
 * This is the callback ShuffledWordAdapter receives from the confirmation fragment. Given a
 * PhraseWord, it places the word in the first empty slot of the phrase adapter and appends it to
 * the fragment's selectedWords. When the count reaches 12, it compares the selected texts with the
 * original phrase order. On an exact match the reset button is restyled as Continue and its
 * listener is swapped for a ClickHandler of kind 1, which posts the selection. It returns Unit as
 * a one-argument Kotlin function.
 */
package app.onboarding.ui;

import app.model.PhraseWord;
import app.ui2.WordAdapter;

import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.secure.freyawallet.R;
import com.secure.freyawallet.databinding.FragmentConfirmSecretRecoveryPhraseBinding;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class PhraseWordSetter extends Lambda implements Function1 {
    public final ConfirmSecretPhraseFragment fragment;

    public PhraseWordSetter(ConfirmSecretPhraseFragment confirmSecretPhraseFragment) {
        // super(1) sets the lambda's arity to one argument.
        super(1);
        this.fragment = confirmSecretPhraseFragment;
    }

    @Override
    public Object invoke(Object it) {
        PhraseWord word = (PhraseWord) it;
        Intrinsics.checkNotNullParameter(word, "word");
        ConfirmSecretPhraseFragment owner = this.fragment;
        WordAdapter wordAdapter = owner.getPhraseAdapter();
        Objects.requireNonNull(wordAdapter);
        Intrinsics.checkNotNullParameter(word, "word");
        // find the first empty slot, -1 if none
        Iterator slots = wordAdapter.displayedWords.iterator();
        // emptyIndex counts the filled slots passed before the first empty one. For slots holding
        // a, b, empty, and so on, it stops at 2.
        int emptyIndex = 0;
        while (true) {
            if (slots.hasNext()) {
                Object next = slots.next();
                boolean isEmpty = true;
                if (((PhraseWord) next).text.length() != 0) {
                    isEmpty = false;
                }
                if (isEmpty) {
                    break;
                }
                emptyIndex++;
            } else {
                // The scan ran off the end, so every slot already has text.
                emptyIndex = -1;
                break;
            }
        }
        // With no free slot the word is not shown in the grid, but it is still added to
        // selectedWords below.
        if (emptyIndex != -1) {
            wordAdapter.displayedWords.set(emptyIndex, word);
            // notifyItemChanged redraws only the one cell that was filled.
            wordAdapter.notifyItemChanged(emptyIndex);
        }
        this.fragment.selectedWords.add(word);
        // all words placed: enable continue only if the order matches the phrase
        if (this.fragment.selectedWords.size() == 12) {
            List words = (List) this.fragment.extraPhrases.getValue();
            List phraseTexts = new ArrayList(CollectionsKt.collectionSizeOrDefault(words, 10));
            Iterator phraseIterator = words.iterator();
            while (phraseIterator.hasNext()) {
                String text = ((PhraseWord) phraseIterator.next()).text;
                phraseTexts.add(text);
            }
            List selected = this.fragment.selectedWords;
            List selectedTexts = new ArrayList(CollectionsKt.collectionSizeOrDefault(selected, 10));
            Iterator selectedIterator = selected.iterator();
            while (selectedIterator.hasNext()) {
                String selectedText = ((PhraseWord) selectedIterator.next()).text;
                selectedTexts.add(selectedText);
            }
            // List equality compares sizes, then each text in order. For example, the right words
            // picked with two of them swapped fail the check and leave the button unchanged, so
            // the user must reset.
            if (Intrinsics.areEqual(phraseTexts, selectedTexts)) {
                FragmentConfirmSecretRecoveryPhraseBinding confirmPhraseBinding = this.fragment.binding;
                if (confirmPhraseBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((AppCompatTextView) confirmPhraseBinding.btnReset).setText("Continue");
                FragmentConfirmSecretRecoveryPhraseBinding confirmPhraseBinding2 = this.fragment.binding;
                if (confirmPhraseBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((AppCompatTextView) confirmPhraseBinding2.btnReset).setBackgroundResource(R.drawable.bg_rect_gradient_blue_6_rad);
                FragmentConfirmSecretRecoveryPhraseBinding confirmPhraseBinding3 = this.fragment.binding;
                if (confirmPhraseBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView tvContinue = (AppCompatTextView) confirmPhraseBinding3.btnReset;
                Context context = this.fragment.requireContext();
                tvContinue.setTextColor(ContextCompat.getColor(context, R.color.primaryBlack));
                FragmentConfirmSecretRecoveryPhraseBinding confirmPhraseBinding4 = this.fragment.binding;
                if (confirmPhraseBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((AppCompatTextView) confirmPhraseBinding4.btnReset).setOnClickListener(new ClickHandler(this.fragment, 1));
            }
        }
        return Unit.INSTANCE;
    }
}
