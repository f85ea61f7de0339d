/*
 * Holds one network entry's icon and title as final fields set by the constructor; getRoot returns
 * the row's LinearLayout.
 */
package com.secure.freyawallet.databinding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Binding of network_item_view: icon and title of one network dropdown entry.
 */
public final class NetworkItemViewBinding {
    public final LinearLayout rootView;
    public final AppCompatImageView icon;
    public final AppCompatTextView title;

    /**
     * There are no null checks, so a null icon or title is stored and only fails when a caller
     * uses it.
     */
    public NetworkItemViewBinding(LinearLayout rootView, AppCompatImageView icon, AppCompatTextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
