/*
 * Handles the two buttons of the secret-phrase confirmation screen, with kind choosing the branch.
 * Kind 0 resets the screen, and any other kind hands the chosen words to the parent fragment
 * manager as a fragment result. Both branches work on state owned by ConfirmSecretPhraseFragment:
 * its selectedWords list, its phrase adapter and its shuffled-word adapter.
 */
package app.onboarding.ui;

import app.model.PhraseWord;
import app.ui2.ShuffledWordAdapter;
import app.ui2.WordAdapter;

import android.os.Bundle;
import android.view.View;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler implements View.OnClickListener {
    /**
     * The fragment passes 0 for the reset button. PhraseWordSetter passes 1 once the picked order
     * matches, so every value other than 0 takes the continue branch.
     */
    public final int kind;
    public final ConfirmSecretPhraseFragment fragment;

    public ClickHandler(ConfirmSecretPhraseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override// android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.kind) {
            case 0: {
                // reset: clear the chosen words and reshuffle the word pool
                ConfirmSecretPhraseFragment owner = this.fragment;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Emptying selectedWords makes the next PhraseWordSetter call start counting
                // toward 12 from zero again.
                owner.selectedWords.clear();
                WordAdapter wordAdapter = owner.getPhraseAdapter();
                List<PhraseWord> placeholders = wordAdapter.words;
                // The displayed slots are refilled from the adapter's words list, which the
                // fragment builds as empty-text placeholders keeping each word's index, so every
                // slot reads as free again.
                wordAdapter.displayedWords.clear();
                wordAdapter.displayedWords.addAll(placeholders);
                wordAdapter.notifyDataSetChanged();
                ShuffledWordAdapter shuffledAdapter = (ShuffledWordAdapter) owner.shuffledAdapter.getValue();
                shuffledAdapter.shuffledItems.clear();
                ArrayList<ShuffledWordAdapter.ShuffledWord> arrayList = shuffledAdapter.shuffledItems;
                List<ShuffledWordAdapter.ShuffledWord> allWords = shuffledAdapter.words;
                Intrinsics.checkNotNullParameter(allWords, "<this>");
                // A copy is shuffled, so the adapter's words list keeps its order and each reset
                // draws a fresh random order.
                List<ShuffledWordAdapter.ShuffledWord> shuffled = CollectionsKt.toMutableList(allWords);
                Collections.shuffle(shuffled);
                arrayList.addAll(shuffled);
                shuffledAdapter.notifyDataSetChanged();
                return;
            }
            default: {
                // continue: hand the confirmed words back to the caller
                ConfirmSecretPhraseFragment owner = this.fragment;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                ArrayList<PhraseWord> selectedWords = owner.selectedWords;
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("EXTRA_SECRETE_PHRASES", selectedWords);
                // This result key and the bundle key must match what the listener on the parent
                // fragment manager reads. The words go out in the order the user picked them.
                owner.getParentFragmentManager().setFragmentResult("REQUEST_KEY_CONFIRM_SECRET_RECOVERY_PHRASE", bundle);
                return;
            }
        }
    }
}
