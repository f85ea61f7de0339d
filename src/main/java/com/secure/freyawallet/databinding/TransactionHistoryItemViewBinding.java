package com.secure.freyawallet.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of transaction_history_item_view: direction icon, amount and direction label of one row.
 */
public final class TransactionHistoryItemViewBinding {
    public final ConstraintLayout rootView;
    public final View firstView;
    public final AppCompatTextView secondView;
    public final AppCompatTextView thirdView;

    public TransactionHistoryItemViewBinding(ConstraintLayout rootView, View firstView,
            AppCompatTextView secondView, AppCompatTextView thirdView) {
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
