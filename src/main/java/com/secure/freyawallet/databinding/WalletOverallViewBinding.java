package com.secure.freyawallet.databinding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Binding of wallet_overall_view: one wallet's pager page, its total (tvBalance) and its name (tvName).
 */
public final class WalletOverallViewBinding {
    public final LinearLayout rootView;
    public final AppCompatTextView tvBalance;
    public final AppCompatTextView tvName;

    public WalletOverallViewBinding(LinearLayout rootView, AppCompatTextView tvBalance, AppCompatTextView tvName) {
        this.rootView = rootView;
        this.tvBalance = tvBalance;
        this.tvName = tvName;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
