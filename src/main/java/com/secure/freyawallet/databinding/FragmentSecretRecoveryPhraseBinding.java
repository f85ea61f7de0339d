/*
 * Holds the phrase-display fragment's views as final fields from constructor arguments; getRoot
 * returns root.
 */
package com.secure.freyawallet.databinding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of fragment_secret_recovery_phrase: the grid of the new phrase and its continue button.
 */
public final class FragmentSecretRecoveryPhraseBinding {
    public final ConstraintLayout root;
    public final AppCompatTextView btnContinue;
    /**
     * rcvPhrase needs an adapter and layout manager from its user; the binding only keeps the
     * reference.
     */
    public final RecyclerView rcvPhrase;
    public final AppCompatTextView tvSubtitle;
    public final AppCompatTextView tvTitle;

    /**
     * btnContinue, tvSubtitle and tvTitle share a type and are matched to fields only by position.
     */
    public FragmentSecretRecoveryPhraseBinding(ConstraintLayout root, AppCompatTextView btnContinue, RecyclerView rcvPhrase, AppCompatTextView tvSubtitle, AppCompatTextView tvTitle) {
        this.root = root;
        this.btnContinue = btnContinue;
        this.rcvPhrase = rcvPhrase;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
