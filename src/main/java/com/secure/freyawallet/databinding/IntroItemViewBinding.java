package com.secure.freyawallet.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of intro_item_view: the image, subtitle and title of one intro page.
 */
public final class IntroItemViewBinding {
    public final ConstraintLayout rootView;
    public final View firstView;
    public final View secondView;
    public final View thirdView;

    public IntroItemViewBinding(ConstraintLayout rootView, View ivImage, View tvSubtitle, View tvTitle) {
        this.rootView = rootView;
        this.firstView = ivImage;
        this.secondView = tvSubtitle;
        this.thirdView = tvTitle;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
