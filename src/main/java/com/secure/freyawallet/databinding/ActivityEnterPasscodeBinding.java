/*
 * Holds the passcode screen's pin field, title and subtitle, plus an int variant. All are set once
 * by the constructor, and getRoot returns the ConstraintLayout.
 */
package com.secure.freyawallet.databinding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.chaos.view.PinView;

/**
 * Binding of activity_enter_passcode: the 6-digit pin field with its title and subtitle.
 */
public final class ActivityEnterPasscodeBinding {
    public final ConstraintLayout root;
    public final PinView pinView;
    public final AppCompatTextView tvSubtitle;
    public final AppCompatTextView tvTitle;
    /**
     * variant is stored next to the views, but nothing in this class reads it, so what its values
     * mean is up to the callers.
     */
    public final int variant;

    public ActivityEnterPasscodeBinding(ConstraintLayout root, PinView pinView, AppCompatTextView tvSubtitle, AppCompatTextView tvTitle, int variant) {
        this.root = root;
        this.pinView = pinView;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
        this.variant = variant;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
