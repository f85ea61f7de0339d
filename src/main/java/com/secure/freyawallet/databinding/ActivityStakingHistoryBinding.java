/*
 * Inflates the staking history layout and fills four fields by id lookup in the private
 * constructor. getRoot returns the inflated root cast to ConstraintLayout, so the layout's top
 * element must be one.
 */
package com.secure.freyawallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.secure.freyawallet.R;

/**
 * Views of activity_staking_history, as StakingHistoryActivity uses them.
 */
public final class ActivityStakingHistoryBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView ivBack;
    public final AppCompatTextView tvRefresh;
    public final RecyclerView rcv;
    public final ProgressBar progressbar;

    private ActivityStakingHistoryBinding(View root) {
        this.rootView = (ConstraintLayout) root;
        this.ivBack = root.findViewById(R.id.iv_back);
        this.tvRefresh = root.findViewById(R.id.tv_refresh);
        // The RecyclerView comes with no adapter or layout manager; the caller must set both
        // before any rows appear.
        this.rcv = root.findViewById(R.id.rcv);
        this.progressbar = root.findViewById(R.id.progressbar);
    }

    public static ActivityStakingHistoryBinding inflate(LayoutInflater inflater) {
        // Inflating without a parent returns a detached root that the caller must attach.
        return new ActivityStakingHistoryBinding(inflater.inflate(R.layout.activity_staking_history, null, false));
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
