/*
 * Holds one transaction row's views as final fields set by the constructor; getRoot returns the
 * row's ConstraintLayout.
 */
package com.secure.freyawallet.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of transaction_history_item_view: direction icon, amount and direction label of one row.
 */
public final class TransactionHistoryItemViewBinding {
    public final ConstraintLayout rootView;
    /**
     * ivIcon is typed as a plain View, so showing a direction image needs a cast to the layout's
     * actual class.
     */
    public final View ivIcon;
    public final AppCompatTextView tvTransferAmount;
    public final AppCompatTextView tvTransferType;

    /**
     * tvTransferAmount and tvTransferType share a type and are matched to fields only by position.
     */
    public TransactionHistoryItemViewBinding(ConstraintLayout rootView, View ivIcon,
            AppCompatTextView tvTransferAmount, AppCompatTextView tvTransferType) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvTransferAmount = tvTransferAmount;
        this.tvTransferType = tvTransferType;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
