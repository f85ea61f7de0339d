package layouts;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Binding of activity_all_transaction: back arrow and the full transaction list.
 */
public final class AllTransactionBinding {
    public final SwipeRefreshLayout rootView;
    public final AppCompatImageView ivBack;
    public final RecyclerView rcvTransactions;
    public final SwipeRefreshLayout swipeRefresh;

    public AllTransactionBinding(SwipeRefreshLayout rootView, AppCompatImageView ivBack,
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
