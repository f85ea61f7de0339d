package com.secure.freyawallet.databinding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Binding of wallet_overall_view: one wallet's pager page, its total (firstView) and its name (secondView).
 */
public final class WalletOverallViewBinding {
    public final LinearLayout rootView;
    public final AppCompatTextView firstView;
    public final AppCompatTextView secondView;

    public WalletOverallViewBinding(LinearLayout rootView, AppCompatTextView firstView, AppCompatTextView secondView) {
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
