/*
 * Fills a RecyclerView with a wallet's recovery words, or with blank placeholders, laid out in
 * rows by a FlexboxLayoutManager. The words come from SecureWalletStore's PhraseParam entries.
 * Each is wrapped as a ShuffledWord with a false flag, and the ShuffledWordAdapter gets a click
 * callback that does nothing.
 */
package app.wallet2;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.model.PhraseWord;
import app.ui2.PhraseParam;
import app.ui2.ShuffledWordAdapter;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Iterator;

public final class FlexboxHelper {
    /**
     * Builds a new layout manager and adapter on every call. walletId selects the PhraseParam by
     * id; it is not a count.
     */
    public static final void showPhraseWords(Context context, RecyclerView recyclerView, boolean showWords, int walletId) {
        ArrayList phraseWords;

        if (showWords) {
            ArrayList storedWords = new ArrayList();
            // A null store instance yields an empty list, so the view shows no words.
            SecureWalletStore walletStore = SecureWalletStore.instance;

            if (walletStore != null) {
                // Every PhraseParam whose id equals walletId adds its phrases in order, so two
                // matching entries would be concatenated.
                for (PhraseParam param : walletStore.getWords()) {
                    if (param.id != walletId) continue;
                    for (String phrase : param.phrases) {
                        PhraseWord w = new PhraseWord(phrase, 0);
                        storedWords.add(w);
                    }
                }
            }

            phraseWords = storedWords;
        } else {
            // Blank placeholders hide the words.
            ArrayList placeholders = new ArrayList();
            // Always 13 placeholders, regardless of how many words the wallet has.
            for (int i = 0; i < 13; i++) {
                PhraseWord w = new PhraseWord("        ", 0);
                placeholders.add(w);
            }
            phraseWords = placeholders;
        }

        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);

        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);

        recyclerView.setLayoutManager(flexboxLayoutManager);

        // collectionSizeOrDefault returns the list's size here, since phraseWords is a Collection;
        // 10 applies only to non-collections.
        ArrayList wordItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(phraseWords, 10));
        Iterator iterator = phraseWords.iterator();

        while (iterator.hasNext()) {
            PhraseWord word = (PhraseWord) iterator.next();
            ShuffledWordAdapter.ShuffledWord shuffled = new ShuffledWordAdapter.ShuffledWord(word, false);
            wordItems.add(shuffled);
        }

        ArrayList adapterItems = new ArrayList(wordItems);

        // Tapping a word returns Unit and changes nothing.
        ShuffledWordAdapter adapter = new ShuffledWordAdapter(adapterItems,
                (Function1<PhraseWord, Unit>) it -> Unit.INSTANCE);

        recyclerView.setAdapter(adapter);
    }
}
