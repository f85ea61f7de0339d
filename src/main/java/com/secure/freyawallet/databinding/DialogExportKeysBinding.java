/*
 * Stores the export dialog's views in final fields from constructor arguments; getRoot returns the
 * ConstraintLayout root.
 */
package com.secure.freyawallet.databinding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of dialog_export_keys: the phrase chips, the hold-to-reveal label and done.
 */
public final class DialogExportKeysBinding {
    public final ConstraintLayout rootView;
    /**
     * rcv shows nothing until its user sets an adapter and layout manager; tvReveal is a plain
     * text view, so any press-and-hold behaviour comes from listeners the caller attaches.
     */
    public final RecyclerView rcv;
    public final AppCompatTextView tvDone;
    public final AppCompatTextView tvReveal;

    public DialogExportKeysBinding(ConstraintLayout rootView, RecyclerView rcv, AppCompatTextView tvDone,
            AppCompatTextView tvReveal) {
        this.rootView = rootView;
        this.rcv = rcv;
        this.tvDone = tvDone;
        this.tvReveal = tvReveal;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
