/*
 * Holds the introduction fragment's views as final fields set from constructor arguments; getRoot
 * returns root.
 */
package com.secure.freyawallet.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of fragment_create_wallet_introduction: the intro text and its continue button.
 */
public final class FragmentCreateWalletIntroductionBinding {
    public final ConstraintLayout root;
    public final AppCompatTextView btnContinue;
    /**
     * indicator is typed as a plain View, so only View methods can be called on it without casting
     * it to the layout's actual class.
     */
    public final View indicator;
    public final AppCompatTextView tvSubtitle;
    public final AppCompatTextView tvTitle;

    public FragmentCreateWalletIntroductionBinding(ConstraintLayout root, AppCompatTextView btnContinue, View indicator, AppCompatTextView tvSubtitle, AppCompatTextView tvTitle) {
        this.root = root;
        this.btnContinue = btnContinue;
        this.indicator = indicator;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
