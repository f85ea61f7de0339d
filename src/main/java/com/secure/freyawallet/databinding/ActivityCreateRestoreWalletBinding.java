/*
 * Holds the views of the create-or-restore-wallet screen: a back arrow and title, three numbered
 * step labels each with its own title view, two divider views, and a FrameLayout container. Each
 * field is set once by the constructor and never changes, and getRoot returns the
 * ConstraintLayout.
 */
package com.secure.freyawallet.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of activity_create_restore_wallet: the three-step indicator above the fragment container.
 */
public final class ActivityCreateRestoreWalletBinding {
    public final ConstraintLayout root;
    public final FrameLayout container;
    /**
     * divider1 and divider2 are typed as plain View, so any view class can fill them.
     */
    public final View divider1;
    public final View divider2;
    public final AppCompatImageView ivBack;
    /**
     * Each step has a number view and a separate title view, so marking a step as current means
     * updating both.
     */
    public final AppCompatTextView tvFirstStep;
    public final AppCompatTextView tvFirstStepTitle;
    public final AppCompatTextView tvSecondStep;
    public final AppCompatTextView tvSecondStepTitle;
    public final AppCompatTextView tvThirdStep;
    public final AppCompatTextView tvThirdStepTitle;
    public final AppCompatTextView tvTitle;

    /**
     * Seven of the twelve parameters are AppCompatTextView, so they must come in the order first,
     * first title, second, second title, third, third title, title; otherwise labels land on the
     * wrong step with no compile error.
     */
    public ActivityCreateRestoreWalletBinding(ConstraintLayout root, FrameLayout container, View divider1, View divider2, AppCompatImageView ivBack, AppCompatTextView tvFirstStep, AppCompatTextView tvFirstStepTitle, AppCompatTextView tvSecondStep, AppCompatTextView tvSecondStepTitle, AppCompatTextView tvThirdStep, AppCompatTextView tvThirdStepTitle, AppCompatTextView tvTitle) {
        this.root = root;
        this.container = container;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.ivBack = ivBack;
        this.tvFirstStep = tvFirstStep;
        this.tvFirstStepTitle = tvFirstStepTitle;
        this.tvSecondStep = tvSecondStep;
        this.tvSecondStepTitle = tvSecondStepTitle;
        this.tvThirdStep = tvThirdStep;
        this.tvThirdStepTitle = tvThirdStepTitle;
        this.tvTitle = tvTitle;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
