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

    public WalletOverallViewBinding(LinearLayout rootView, AppCompatTextView tvBalance, AppCompatTextView tvName) {
        this.rootView = rootView;
        this.firstView = tvBalance;
        this.secondView = tvName;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
