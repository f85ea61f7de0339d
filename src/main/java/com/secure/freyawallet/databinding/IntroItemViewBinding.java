/*
 * Holds one intro page's views as final fields; getRoot returns rootView.
 */
package com.secure.freyawallet.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of intro_item_view: the image, subtitle and title of one intro page.
 */
public final class IntroItemViewBinding {
    public final ConstraintLayout rootView;
    /**
     * All three children are typed as a plain View, so setting an image or text needs a cast to
     * the real view class, which fails at run time if the layout uses another class.
     */
    public final View ivImage;
    public final View tvSubtitle;
    public final View tvTitle;

    public IntroItemViewBinding(ConstraintLayout rootView, View ivImage, View tvSubtitle, View tvTitle) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
