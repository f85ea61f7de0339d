/*
 * Holds one staking history row's four text views as final fields; the constructor only stores
 * them, and getRoot returns the row's ConstraintLayout.
 */
package com.secure.freyawallet.databinding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of staking_history_item_view, as StakingHistoryAdapter looks them up.
 */
public final class StakingHistoryItemViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView tvAmount;
    public final AppCompatTextView tvDate;
    public final AppCompatTextView tvSender;
    /**
     * tvUnstake is a text view; any click action on it is attached by the code that binds the row.
     */
    public final AppCompatTextView tvUnstake;

    /**
     * All four children share a type, so the argument order must be tvAmount, tvDate, tvSender,
     * tvUnstake or text lands in the wrong place.
     */
    public StakingHistoryItemViewBinding(ConstraintLayout rootView, AppCompatTextView tvAmount, AppCompatTextView tvDate, AppCompatTextView tvSender, AppCompatTextView tvUnstake) {
        this.rootView = rootView;
        this.tvAmount = tvAmount;
        this.tvDate = tvDate;
        this.tvSender = tvSender;
        this.tvUnstake = tvUnstake;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
