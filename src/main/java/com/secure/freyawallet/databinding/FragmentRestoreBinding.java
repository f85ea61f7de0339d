/*
 * Keeps the restore fragment's views as final fields from constructor arguments; getRoot returns
 * root.
 */
package com.secure.freyawallet.databinding;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of fragment_restore: the phrase field and its continue button.
 */
public final class FragmentRestoreBinding {
    public final ConstraintLayout root;
    public final AppCompatTextView btnContinue;
    /**
     * etPhrase is the only input; splitting and checking the entered phrase is left to the code
     * that reads its text.
     */
    public final AppCompatEditText etPhrase;
    public final AppCompatTextView tvPhrase;
    public final AppCompatTextView tvSubtitle;
    public final AppCompatTextView tvTitle;

    /**
     * Four of the six arguments are AppCompatTextView, so their order must match the fields or the
     * wrong view is bound.
     */
    public FragmentRestoreBinding(ConstraintLayout root, AppCompatTextView btnContinue, AppCompatEditText etPhrase, AppCompatTextView tvPhrase, AppCompatTextView tvSubtitle, AppCompatTextView tvTitle) {
        this.root = root;
        this.btnContinue = btnContinue;
        this.etPhrase = etPhrase;
        this.tvPhrase = tvPhrase;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
