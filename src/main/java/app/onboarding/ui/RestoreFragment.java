/*
 * Hosts the restore-from-phrase screen. onCreateView builds the view binding from five required
 * child views. onViewCreated attaches a ButtonClickListener to continue and a PhraseTextWatcher to
 * the phrase field. The watcher writes into phraseWords and enables or disables the continue
 * button, so that list holds the words parsed from the most recent input that had at least 12
 * words.
 */
package app.onboarding.ui;

import app.model.PhraseWord;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import app.wallet2.ButtonClickListener;

import com.secure.freyawallet.R;
import com.secure.freyawallet.databinding.FragmentRestoreBinding;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RestoreFragment extends Fragment {

    public FragmentRestoreBinding binding;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Filled only by PhraseTextWatcher, which clears and refills it only when the input has 12 or
     * more words, so a later shorter edit leaves the previous words here. The field is final, so
     * the watcher always mutates this one instance.
     */
    public final ArrayList<PhraseWord> phraseWords = new ArrayList<>();

    public RestoreFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragment_restore, container, false);

        // i holds the id being looked up, so the thrown message names the first view that is
        // missing.
        int i = R.id.btn_continue;
        AppCompatTextView btnContinue = (AppCompatTextView) ViewBindings.findChildViewById(rootview, i);
        if (btnContinue != null) {
            i = R.id.et_phrase;
            AppCompatEditText etPhrase = (AppCompatEditText) ViewBindings.findChildViewById(rootview, i);
            if (etPhrase != null) {
                i = R.id.tv_phrase;
                AppCompatTextView tvPhrase = (AppCompatTextView) ViewBindings.findChildViewById(rootview, i);
                if (tvPhrase != null) {
                    i = R.id.tv_subtitle;
                    AppCompatTextView tvSubtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootview, i);
                    if (tvSubtitle != null) {
                        i = R.id.tv_title;
                        AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootview, i);
                        if (tvTitle != null) {
                            // The cast requires the inflated layout's root to be a
                            // ConstraintLayout.
                            binding = new FragmentRestoreBinding((ConstraintLayout) rootview, btnContinue, etPhrase, tvPhrase, tvSubtitle, tvTitle);
                            return binding.getRoot();
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups returned null.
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
        ((AppCompatTextView) binding.btnContinue).setOnClickListener(new ButtonClickListener(this));
        AppCompatEditText etPhrase = (AppCompatEditText) binding.etPhrase;
        // Every edit of the phrase field runs afterTextChanged, which reads binding; binding is
        // already set by the time onViewCreated runs.
        etPhrase.addTextChangedListener(new PhraseTextWatcher(this));
    }
}
