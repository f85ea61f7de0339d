/*
 * Carries the wallet home screen's views as final fields set from constructor arguments. Nothing
 * is inflated or looked up here, and getRoot returns rootView.
 */
package com.secure.freyawallet.databinding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Binding of activity_wallet: the action row, the wallet pager and the selected wallet's assets.
 */
public final class ActivityWalletBinding {
    /**
     * rootView and swipeRefresh are separate fields of the same type; whether they refer to the
     * same view depends on what the caller passes.
     */
    public final SwipeRefreshLayout rootView;
    /**
     * ivLogout is typed as a text view despite its prefix.
     */
    public final AppCompatTextView ivLogout;
    public final RecyclerView rcvAssets;
    public final SwipeRefreshLayout swipeRefresh;
    public final AppCompatTextView tvAddToken;
    public final AppCompatTextView tvSettings;
    public final AppCompatTextView tvStaking;
    public final AppCompatTextView tvVpn;
    public final ViewPager2 walletViewpager;

    /**
     * Arguments are positional and types repeat (two SwipeRefreshLayout, five AppCompatTextView),
     * so a swapped pair still compiles.
     */
    public ActivityWalletBinding(SwipeRefreshLayout rootView, AppCompatTextView ivLogout, RecyclerView rcvAssets,
            SwipeRefreshLayout swipeRefresh, AppCompatTextView tvAddToken, AppCompatTextView tvSettings,
            AppCompatTextView tvStaking, AppCompatTextView tvVpn, ViewPager2 walletViewpager) {
        this.rootView = rootView;
        this.ivLogout = ivLogout;
        this.rcvAssets = rcvAssets;
        this.swipeRefresh = swipeRefresh;
        this.tvAddToken = tvAddToken;
        this.tvSettings = tvSettings;
        this.tvStaking = tvStaking;
        this.tvVpn = tvVpn;
        this.walletViewpager = walletViewpager;
    }

    public SwipeRefreshLayout getRoot() {
        return rootView;
    }
}
