/*
 * Keeps the confirm-phrase screen's views as final fields set from constructor arguments; getRoot
 * returns root.
 */
package com.secure.freyawallet.databinding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of fragment_confirm_secret_recovery_phrase: the slots to fill, the shuffled words and the reset button.
 */
public final class FragmentConfirmSecretRecoveryPhraseBinding {
    /**
     * This field is named root, not rootView as in the activity bindings, so code that reaches for
     * rootView will not compile here; use getRoot.
     */
    public final ConstraintLayout root;
    public final AppCompatTextView btnReset;
    /**
     * rcvPhrase and rcvShuffledPhrase are two independent lists; moving a word between them is
     * handled by their adapters, not by this binding.
     */
    public final RecyclerView rcvPhrase;
    public final RecyclerView rcvShuffledPhrase;
    public final AppCompatTextView tvSubtitle;
    public final AppCompatTextView tvTitle;

    public FragmentConfirmSecretRecoveryPhraseBinding(ConstraintLayout root, AppCompatTextView btnReset, RecyclerView rcvPhrase, RecyclerView rcvShuffledPhrase, AppCompatTextView tvSubtitle, AppCompatTextView tvTitle) {
        this.root = root;
        this.btnReset = btnReset;
        this.rcvPhrase = rcvPhrase;
        this.rcvShuffledPhrase = rcvShuffledPhrase;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
