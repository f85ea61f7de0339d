/*
 * Holds the views of the all-transactions screen. The constructor stores them, and getRoot returns
 * the pull-to-refresh layout that wraps the screen.
 */
package com.secure.freyawallet.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Binding of activity_all_transaction: back arrow and the full transaction list.
 */
public final class ActivityAllTransactionBinding {
    /**
     * rootView and swipeRefresh are both SwipeRefreshLayout and are passed separately; nothing
     * here requires them to be the same instance.
     */
    public final SwipeRefreshLayout rootView;
    public final AppCompatImageView ivBack;
    public final RecyclerView rcvTransactions;
    public final SwipeRefreshLayout swipeRefresh;

    public ActivityAllTransactionBinding(SwipeRefreshLayout rootView, AppCompatImageView ivBack,
            RecyclerView rcvTransactions, SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.rcvTransactions = rcvTransactions;
        this.swipeRefresh = swipeRefresh;
    }

    public SwipeRefreshLayout getRoot() {
        return rootView;
    }
}
