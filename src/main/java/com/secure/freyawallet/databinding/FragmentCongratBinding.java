/*
 * A plain holder for three views of the congratulation fragment, set once by the constructor;
 * getRoot returns root.
 */
package com.secure.freyawallet.databinding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of fragment_congrat: the congratulation text and its continue button.
 */
public final class FragmentCongratBinding {
    public final ConstraintLayout root;
    public final AppCompatTextView btnContinue;
    public final AppCompatTextView tvSubtitle;
    public final AppCompatTextView tvTitle;

    /**
     * btnContinue, tvSubtitle and tvTitle share a type, so argument order decides which field each
     * one lands in.
     */
    public FragmentCongratBinding(ConstraintLayout root, AppCompatTextView btnContinue, AppCompatTextView tvSubtitle, AppCompatTextView tvTitle) {
        this.root = root;
        this.btnContinue = btnContinue;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
