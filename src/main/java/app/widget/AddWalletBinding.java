package app.widget;

import android.widget.FrameLayout;

/**
 * Binding of add_new_wallet_view: the add-wallet pager page, clicked as a whole.
 */
public final class AddWalletBinding {
    public final FrameLayout rootView;

    public AddWalletBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    public FrameLayout getRoot() {
        return rootView;
    }
}
