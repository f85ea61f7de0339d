/*
 * Shows a secret-phrase confirmation screen. The phrase words arrive as a parcelable list in the
 * arguments. A four-column grid shows one empty slot per word, and a flex layout below shows the
 * same words in random order. ShuffledWordAdapter is given a PhraseWordSetter, which fills the
 * first empty slot and appends the word to selectedWords, while ClickHandler either resets both
 * lists or returns the selection as a fragment result. The argument list and both adapters are
 * lazy, so each is built once per fragment instance on first access. The binding is created in
 * onCreateView and must exist before onViewCreated or any click callback uses it.
 */
package app.onboarding.ui;

import app.model.PhraseWord;
import app.ui2.ShuffledWordAdapter;
import app.ui2.WordAdapter;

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

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.secure.freyawallet.R;
import com.secure.freyawallet.databinding.FragmentConfirmSecretRecoveryPhraseBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmSecretPhraseFragment extends Fragment {
    /**
     * This is set in onCreateView. Each later use checks it and throws an uninitialized-property
     * error if it was never set.
     */
    public FragmentConfirmSecretRecoveryPhraseBinding binding;
    public final Lazy extraPhrases;
    public final Lazy phraseAdapter;
    public final Lazy shuffledAdapter;

    /**
     * Holds the words picked by the user, in tap order. PhraseWordSetter appends to it, the reset
     * branch clears it, and reaching a size of 12 triggers the order check.
     */
    public final ArrayList<PhraseWord> selectedWords = new ArrayList<>();
    public Map<Integer, View> viewCache = new LinkedHashMap();

    /**
     * This static accessor is used by the shuffled-adapter initializer and forces the extraPhrases
     * lazy on its first call.
     */
    public static final List getExtraPhrases(ConfirmSecretPhraseFragment fragment) {
        return (List) fragment.extraPhrases.getValue();
    }

    public ConfirmSecretPhraseFragment() {
        super();
        // The arguments are read lazily, so they must be set before anything touches extraPhrases.
        // With no arguments bundle at all this throws IllegalStateException, while a bundle
        // without the key yields an empty list.
        this.extraPhrases = LazyKt.lazy(new Function0<Object>() {
            @Override
            public Object invoke() {
                Fragment fragment = ConfirmSecretPhraseFragment.this;
                Bundle arguments = fragment.getArguments();
                if (arguments == null) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("Fragment ");
                    sb.append(fragment);
                    sb.append(" does not have any arguments.");
                    throw new IllegalStateException(sb.toString());
                }
                Object phrases = arguments.getParcelableArrayList("EXTRA_SECRETE_PHRASES");
                return phrases == null ? EmptyList.INSTANCE : phrases;
            }
        });
        this.phraseAdapter = LazyKt.lazy(new Function0<WordAdapter>() {
            @Override
            public WordAdapter invoke() {
                // one empty slot per phrase word, keeping its index
                List extra = (List) ConfirmSecretPhraseFragment.this.extraPhrases.getValue();
                // collectionSizeOrDefault gives the source's size for a collection, or 10
                // otherwise, and is used only as the initial capacity.
                List phrases = new ArrayList(CollectionsKt.collectionSizeOrDefault(extra, 10));
                Iterator iterator = extra.iterator();
                while (iterator.hasNext()) {
                    PhraseWord it = (PhraseWord) iterator.next();
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    int index = it.index;
                    // Each slot gets empty text, which PhraseWordSetter treats as free. For a
                    // 12-word phrase this gives 12 blank slots carrying the original indices.
                    phrases.add(new PhraseWord("", index));
                }
                return new WordAdapter(phrases);
            }
        });
        this.shuffledAdapter = LazyKt.lazy(new Function0<ShuffledWordAdapter>() {
            @Override
            public ShuffledWordAdapter invoke() {
                List extra = ConfirmSecretPhraseFragment.getExtraPhrases(ConfirmSecretPhraseFragment.this);
                Intrinsics.checkNotNullParameter(extra, "<this>");
                // A copy is shuffled, so extraPhrases keeps the true order that PhraseWordSetter
                // compares against.
                List shuffled = CollectionsKt.toMutableList(extra);
                Collections.shuffle(shuffled);
                List items = new ArrayList(CollectionsKt.collectionSizeOrDefault(shuffled, 10));
                Iterator iterator = shuffled.iterator();
                while (iterator.hasNext()) {
                    PhraseWord word = (PhraseWord) iterator.next();
                    Intrinsics.checkNotNullExpressionValue(word, "it");
                    items.add(new ShuffledWordAdapter.ShuffledWord(word, false));
                }
                // The wrapped words are copied into a new ArrayList. The adapter's callback is a
                // PhraseWordSetter bound to this fragment.
                return new ShuffledWordAdapter(new ArrayList(items), new PhraseWordSetter(ConfirmSecretPhraseFragment.this));
            }
        });
    }

    public final WordAdapter getPhraseAdapter() {
        return (WordAdapter) this.phraseAdapter.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The view is inflated without attaching it to the container, because the fragment manager
        // attaches the returned view.
        View root = inflater.inflate(R.layout.fragment_confirm_secret_recovery_phrase, container, false);
        // id always names the view just looked up, so the exception below reports the first
        // required view found missing.
        int id = R.id.btn_reset;
        AppCompatTextView btnReset = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.btn_reset);
        if (btnReset != null) {
            id = R.id.rcv_phrase;
            RecyclerView rcvPhrase = (RecyclerView) ViewBindings.findChildViewById(root, R.id.rcv_phrase);
            if (rcvPhrase != null) {
                id = R.id.rcv_shuffled_phrase;
                RecyclerView rcvShuffledPhrase = (RecyclerView) ViewBindings.findChildViewById(root, R.id.rcv_shuffled_phrase);
                if (rcvShuffledPhrase != null) {
                    id = R.id.tv_subtitle;
                    AppCompatTextView tvSubtitle = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.tv_subtitle);
                    if (tvSubtitle != null) {
                        id = R.id.tv_title;
                        AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.tv_title);
                        if (tvTitle != null) {
                            // All five child views were found, so the root is cast to
                            // ConstraintLayout and the binding is stored for onViewCreated and the
                            // click callbacks.
                            this.binding = new FragmentConfirmSecretRecoveryPhraseBinding((ConstraintLayout) root, btnReset, rcvPhrase, rcvShuffledPhrase, tvSubtitle, tvTitle);
                            ConstraintLayout constraintLayout = this.binding.getRoot();
                            Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                            return constraintLayout;
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. getResourceName turns the int ID into
        // a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view cache is cleared when the view goes away. The binding field is left set.
        this.viewCache.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        FragmentConfirmSecretRecoveryPhraseBinding confirmPhraseBinding = this.binding;
        if (confirmPhraseBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((AppCompatTextView) confirmPhraseBinding.btnReset).setOnClickListener(new ClickHandler(this, 0));
        FragmentConfirmSecretRecoveryPhraseBinding confirmPhraseBinding2 = this.binding;
        if (confirmPhraseBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView) confirmPhraseBinding2.rcvPhrase).setLayoutManager(new GridLayoutManager(getContext(), 4));
        FragmentConfirmSecretRecoveryPhraseBinding confirmPhraseBinding3 = this.binding;
        if (confirmPhraseBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView) confirmPhraseBinding3.rcvPhrase).setAdapter(getPhraseAdapter());
        FragmentConfirmSecretRecoveryPhraseBinding confirmPhraseBinding4 = this.binding;
        if (confirmPhraseBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The shuffled words are laid out in rows from the start edge, unlike the fixed-column
        // slot grid.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        ((RecyclerView) confirmPhraseBinding4.rcvShuffledPhrase).setLayoutManager(flexboxLayoutManager);
        FragmentConfirmSecretRecoveryPhraseBinding confirmPhraseBinding5 = this.binding;
        if (confirmPhraseBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView) confirmPhraseBinding5.rcvShuffledPhrase).setAdapter((ShuffledWordAdapter) this.shuffledAdapter.getValue());
    }
}
