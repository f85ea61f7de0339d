/*
 * Stores the passcode fragment's pin field and texts as final fields; getRoot returns root.
 */
package com.secure.freyawallet.databinding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.chaos.view.PinView;

/**
 * Binding of fragment_passcode: the 6-digit pin field with its title and subtitle.
 */
public final class FragmentPasscodeBinding {
    public final ConstraintLayout root;
    /**
     * PinView comes from an external library; its digit count and input handling are set on this
     * view, not in the binding.
     */
    public final PinView pinView;
    public final AppCompatTextView tvSubtitle;
    public final AppCompatTextView tvTitle;

    public FragmentPasscodeBinding(ConstraintLayout root, PinView pinView, AppCompatTextView tvSubtitle, AppCompatTextView tvTitle) {
        this.root = root;
        this.pinView = pinView;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
