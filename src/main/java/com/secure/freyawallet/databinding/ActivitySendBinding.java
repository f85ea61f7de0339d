/*
 * Keeps the send screen's views as final fields filled from constructor arguments, with no lookup;
 * getRoot returns the rootView LinearLayout unchanged.
 */
package com.secure.freyawallet.databinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Binding of activity_send: recipient and amount fields, the USD estimate, send button, progress and the
 * explorer link of the last transfer.
 */
public final class ActivitySendBinding {
    public final LinearLayout rootView;
    public final AppCompatEditText addressInput;
    /**
     * addressInput and amountEdit are plain edit texts, so any parsing or checking of recipient
     * and amount happens in the code that reads them.
     */
    public final AppCompatEditText amountEdit;
    public final ProgressBar progressbar;
    public final AppCompatTextView tvBack;
    /**
     * tvLink is only a text view here; setting its text and making it clickable is left to the
     * caller.
     */
    public final AppCompatTextView tvLink;
    public final AppCompatTextView tvSend;
    public final AppCompatTextView tvTitle;
    public final AppCompatTextView usdText;

    /**
     * Arguments map to fields by position, with five AppCompatTextView in a row, so reordering
     * them compiles and binds the wrong views.
     */
    public ActivitySendBinding(LinearLayout rootView, AppCompatEditText addressInput, AppCompatEditText amountEdit,
            ProgressBar progressbar, AppCompatTextView tvBack, AppCompatTextView tvLink, AppCompatTextView tvSend,
            AppCompatTextView tvTitle, AppCompatTextView usdText) {
        this.rootView = rootView;
        this.addressInput = addressInput;
        this.amountEdit = amountEdit;
        this.progressbar = progressbar;
        this.tvBack = tvBack;
        this.tvLink = tvLink;
        this.tvSend = tvSend;
        this.tvTitle = tvTitle;
        this.usdText = usdText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
