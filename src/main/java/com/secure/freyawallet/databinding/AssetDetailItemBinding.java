/*
 * Holds one asset row's views as final fields set by the constructor; getRoot returns the row's
 * ConstraintLayout.
 */
package com.secure.freyawallet.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of asset_detail_item: one asset row with icon, name, balance, USD value and price.
 */
public final class AssetDetailItemBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView icon;
    public final AppCompatTextView balance;
    public final AppCompatTextView name;
    public final AppCompatTextView price;
    public final AppCompatTextView usdAmount;

    /**
     * Parameters run icon, balance, name, price, usdAmount, and four of them share
     * AppCompatTextView, so callers must pass them in exactly this order.
     */
    public AssetDetailItemBinding(ConstraintLayout rootView, AppCompatImageView icon, AppCompatTextView balance,
            AppCompatTextView name, AppCompatTextView price, AppCompatTextView usdAmount) {
        this.rootView = rootView;
        this.icon = icon;
        this.balance = balance;
        this.name = name;
        this.price = price;
        this.usdAmount = usdAmount;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
