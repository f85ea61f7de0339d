package com.secure.freyawallet.databinding;

import android.widget.FrameLayout;

/**
 * Binding of add_new_wallet_view: the add-wallet pager page, clicked as a whole.
 */
public final class AddNewWalletViewBinding {
    public final FrameLayout rootView;

    public AddNewWalletViewBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    public FrameLayout getRoot() {
        return rootView;
    }
}
