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

    public TransactionHistoryItemViewBinding(ConstraintLayout rootView, View ivIcon,
            AppCompatTextView tvTransferAmount, AppCompatTextView tvTransferType) {
        this.rootView = rootView;
        this.firstView = ivIcon;
        this.secondView = tvTransferAmount;
        this.thirdView = tvTransferType;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
