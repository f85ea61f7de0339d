/*
 * Holds the receive screen's views in final fields set once by the constructor; it inflates
 * nothing and looks nothing up, and getRoot returns the LinearLayout passed in as rootView.
 */
package com.secure.freyawallet.databinding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Binding of activity_receive: the coin's icon, name and address, the address QR code, and copy, share and
 * back buttons.
 */
public final class ActivityReceiveBinding {
    public final LinearLayout rootView;
    public final AppCompatImageView ivIcon;
    /**
     * qrCode is a plain image view; the binding draws nothing, so the code shown is whatever image
     * a caller sets.
     */
    public final AppCompatImageView qrCode;
    public final AppCompatTextView tvAddress;
    public final AppCompatTextView tvBack;
    public final AppCompatTextView tvCopy;
    public final AppCompatTextView tvName;
    public final AppCompatTextView tvShare;

    /**
     * Five AppCompatTextView arguments come in a row, so their order must match the intended
     * fields; the compiler cannot catch a swap.
     */
    public ActivityReceiveBinding(LinearLayout rootView, AppCompatImageView ivIcon, AppCompatImageView qrCode,
            AppCompatTextView tvAddress, AppCompatTextView tvBack, AppCompatTextView tvCopy, AppCompatTextView tvName,
            AppCompatTextView tvShare) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.qrCode = qrCode;
        this.tvAddress = tvAddress;
        this.tvBack = tvBack;
        this.tvCopy = tvCopy;
        this.tvName = tvName;
        this.tvShare = tvShare;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
