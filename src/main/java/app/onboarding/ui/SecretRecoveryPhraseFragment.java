/*
 * Creates a wallet mnemonic when the fragment is constructed and shows its words in a four-column
 * grid with a continue button. The constructor splits the mnemonic into numbered PhraseWord
 * entries and defers building the WordAdapter until first use. onCreateView builds the view
 * binding, and onViewCreated attaches the ButtonClickListener and the grid. Because the words are
 * made in the constructor, each new instance generates its own phrase, and a recreated view of the
 * same instance shows the same words.
 */
package app.onboarding.ui;

import app.model.PhraseWord;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ui2.WordAdapter;
import app.wallet2.ButtonClickListener;

import com.secure.freyawallet.R;
import com.secure.freyawallet.databinding.FragmentSecretRecoveryPhraseBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import wallet.core.jni.HDWallet;

public final class SecretRecoveryPhraseFragment extends Fragment {

    public FragmentSecretRecoveryPhraseBinding binding;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Built once in the constructor, and the adapter displays this same list.
     */
    public final List<PhraseWord> words;
    /**
     * Holds the WordAdapter, which is created on the first getValue call in onViewCreated and then
     * reused, so recreated views share one adapter.
     */
    public final Lazy adapter;


    public SecretRecoveryPhraseFragment() {
        super();
        // Only the mnemonic string is read from the wallet; the wallet object is not kept in any
        // field.
        HDWallet wallet = new HDWallet(128, "");
        String mnemonic = wallet.mnemonic();
        String[] separators = {" "};
        // Unlike PhraseTextWatcher, this split keeps empty pieces instead of filtering them out.
        Iterable split = StringsKt.split(mnemonic, separators, false, 0);
        Collection wordList = new ArrayList(CollectionsKt.collectionSizeOrDefault(split, 10));
        Iterator it = split.iterator();
        int index = 0;
        while (it.hasNext()) {
            Object item = it.next();
            int next = index + 1;
            // A negative index means int overflow, and the Kotlin helper throws in that case.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            String word = (String) item;
            // words are numbered from 1
            wordList.add(new PhraseWord(word, next));
            index = next;
        }
        this.words = (List) wordList;
        // The lambda runs on first access, after the constructor has assigned words, so it never
        // sees the field unset.
        this.adapter = LazyKt.lazy(() -> {
            return new WordAdapter(this.words);
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragment_secret_recovery_phrase, container, false);
        // i tracks the id under lookup, so the error names the first of the four views that is
        // missing.
        int i = R.id.btn_continue;
        AppCompatTextView btnContinue = (AppCompatTextView) ViewBindings.findChildViewById(rootview, i);
        if (btnContinue != null) {
            i = R.id.rcv_phrase;
            RecyclerView rcvPhrase = (RecyclerView) ViewBindings.findChildViewById(rootview, i);
            if (rcvPhrase != null) {
                i = R.id.tv_subtitle;
                AppCompatTextView tvSubtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootview, i);
                if (tvSubtitle != null) {
                    i = R.id.tv_title;
                    AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootview, i);
                    if (tvTitle != null) {
                        binding = new FragmentSecretRecoveryPhraseBinding((ConstraintLayout) rootview, btnContinue, rcvPhrase, tvSubtitle, tvTitle);
                        return binding.getRoot();
                    }
                }
            }
        }
        String missingIdName = rootview.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: " + missingIdName);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // After continue is wired, the grid gets a GridLayoutManager with 4 spans and the lazy
        // adapter, whose first getValue() builds the WordAdapter.
        binding.btnContinue.setOnClickListener(new ButtonClickListener(this));

        ((RecyclerView) binding.rcvPhrase).setLayoutManager(new GridLayoutManager(this.getContext(), 4));
        ((RecyclerView) binding.rcvPhrase).setAdapter((WordAdapter) adapter.getValue());
    }
}
