/*
 * inflate builds the binding by inflating the staking detail layout, and the private constructor
 * finds four child views by id. getRoot returns the inflated root, cast to ConstraintLayout.
 */
package com.secure.freyawallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.secure.freyawallet.R;

/**
 * Views of activity_staking_detail, as StakingDetailActivity and its listeners use them.
 */
public final class ActivityStakingDetailBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView ivBack;
    public final AppCompatTextView tvStaking;
    public final TextView tvBalance;
    public final ProgressBar progressbar;

    private ActivityStakingDetailBinding(View root) {
        // Throws ClassCastException if the layout's root is any other view type.
        this.rootView = (ConstraintLayout) root;
        // Each lookup yields null, not an error, when the id is missing from this layout, so the
        // failure shows up later as a NullPointerException where the field is used.
        this.ivBack = root.findViewById(R.id.iv_back);
        this.tvStaking = root.findViewById(R.id.tv_staking);
        this.tvBalance = root.findViewById(R.id.tv_balance);
        this.progressbar = root.findViewById(R.id.progressbar);
    }

    public static ActivityStakingDetailBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the returned tree is detached and the caller must attach getRoot
        // itself.
        return new ActivityStakingDetailBinding(inflater.inflate(R.layout.activity_staking_detail, null, false));
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
