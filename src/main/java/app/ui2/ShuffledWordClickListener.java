/*
 * Handles a tap on an unselected word chip. The listener is created at bind time with the adapter,
 * the bound word and its position. On click it first passes the word to the adapter's
 * onItemClicked callback. It then stores a selected copy at that position in the adapter's
 * shuffledItems list and notifies the adapter so the row is rebound in its selected style.
 */
package app.ui2;

import app.model.PhraseWord;
import app.ui2.ShuffledWordAdapter.ShuffledWord;

import android.view.View;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ShuffledWordClickListener implements View.OnClickListener {
    public final ShuffledWordAdapter adapter;
    public final ShuffledWord shuffledWord;
    public final int position;

    public ShuffledWordClickListener(ShuffledWordAdapter adapter, ShuffledWord shuffledWord, int position) {
        this.adapter = adapter;
        this.shuffledWord = shuffledWord;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(shuffledWord, "$shuffledWord");

        Function1<PhraseWord, Unit> onItemClicked = adapter.onItemClicked;
        // The callback gets the word captured at bind time, before the list entry is replaced.
        onItemClicked.invoke(shuffledWord.word);

        ArrayList<ShuffledWord> items = adapter.shuffledItems;
        // The entry is read again from the list at the stored position. The new ShuffledWord keeps
        // that entry's word and only sets the selected flag.
        ShuffledWord word = items.get(position);
        PhraseWord phraseWord = word.word;
        items.set(position, new ShuffledWord(phraseWord, true));

        // Rebinding that single row applies the selected style and swaps in the no-op listener.
        adapter.notifyItemChanged(position);
    }
}
