/*
 * Holds the coin detail screen's views as final fields that the constructor sets from its
 * arguments in order; it does no inflation or lookup. getRoot returns rootView, the
 * SwipeRefreshLayout at the top of the tree.
 */
package com.secure.freyawallet.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Binding of activity_wallet_detail: the coin header, its actions and the latest transactions.
 */
public final class ActivityWalletDetailBinding {
    /**
     * rootView and swipeRefresh are separate fields of one type; which views they refer to is
     * decided by the caller.
     */
    public final SwipeRefreshLayout rootView;
    /**
     * A Guideline draws nothing; holding it lets code change its position, which moves every view
     * constrained to it.
     */
    public final Guideline guideline;
    public final AppCompatImageView ivBack;
    public final AppCompatImageView ivIcon;
    /**
     * The RecyclerView needs an adapter and a layout manager from its user before any transaction
     * rows show.
     */
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final AppCompatTextView tvAmount;
    public final AppCompatTextView tvBalanceTitle;
    public final AppCompatTextView tvName;
    /**
     * tvPercent, tvPrice and tvPriceTitle are plain text views; formatting of the price and its
     * change is done by whoever sets their text.
     */
    public final AppCompatTextView tvPercent;
    public final AppCompatTextView tvPrice;
    public final AppCompatTextView tvPriceTitle;
    public final AppCompatTextView tvReceive;
    public final AppCompatTextView tvSeeAll;
    public final AppCompatTextView tvSend;
    public final AppCompatTextView tvUsdAmount;

    /**
     * Sixteen positional arguments, ten of them AppCompatTextView, so the order must match the
     * fields exactly; a swap compiles and binds the wrong view.
     */
    public ActivityWalletDetailBinding(SwipeRefreshLayout rootView, Guideline guideline, AppCompatImageView ivBack,
            AppCompatImageView ivIcon, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh,
            AppCompatTextView tvAmount, AppCompatTextView tvBalanceTitle, AppCompatTextView tvName,
            AppCompatTextView tvPercent, AppCompatTextView tvPrice, AppCompatTextView tvPriceTitle,
            AppCompatTextView tvReceive, AppCompatTextView tvSeeAll, AppCompatTextView tvSend,
            AppCompatTextView tvUsdAmount) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.ivBack = ivBack;
        this.ivIcon = ivIcon;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.tvAmount = tvAmount;
        this.tvBalanceTitle = tvBalanceTitle;
        this.tvName = tvName;
        this.tvPercent = tvPercent;
        this.tvPrice = tvPrice;
        this.tvPriceTitle = tvPriceTitle;
        this.tvReceive = tvReceive;
        this.tvSeeAll = tvSeeAll;
        this.tvSend = tvSend;
        this.tvUsdAmount = tvUsdAmount;
    }

    public SwipeRefreshLayout getRoot() {
        return rootView;
    }
}
