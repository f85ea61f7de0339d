/*
 * Shows staking history entries in a RecyclerView. onCreateViewHolder inflates the item layout and
 * binds its four text views by hand into a StakingHistoryItemViewBinding. onBindViewHolder fills
 * the amount, date and sender text from the entry at the given position. It also attaches a
 * ClickHandler, built from this adapter and that entry, to the unstake view. The adapter reads the
 * list it was given directly, so changes to that list show only after the adapter is notified.
 */
package app.wallet2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.secure.freyawallet.R;

import com.secure.freyawallet.databinding.StakingHistoryItemViewBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.model.StakeHistoryItem;
import androidx.viewbinding.ViewBindings;

public final class StakingHistoryAdapter extends RecyclerView.Adapter {
    /**
     * Kept as passed in, not copied; the caller's list is the live data source.
     */
    public final List<StakeHistoryItem> items;
    /**
     * Kept for click handling; unlike items it is not null-checked here.
     */
    public final Function1<StakeHistoryItem, Unit> onItemClick;

    public StakingHistoryAdapter(List<StakeHistoryItem> items, Function1<? super StakeHistoryItem, Unit> onItemClick) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
        this.onItemClick = (Function1<StakeHistoryItem, Unit>) onItemClick;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");

        // RecyclerView supplies position, which must be below items.size().
        StakeHistoryItem stakeHistoryItem = this.items.get(position);
        Intrinsics.checkNotNullParameter(stakeHistoryItem, "stakeHistoryItem");

        holder.binding.tvAmount.setText(stakeHistoryItem.amount);
        holder.binding.tvDate.setText(stakeHistoryItem.date);
        holder.binding.tvSender.setText(stakeHistoryItem.senderAddress);

        // A new listener is attached on every bind, so a recycled row acts on the entry it now
        // shows rather than the one it showed before.
        holder.binding.tvUnstake.setOnClickListener(new ClickHandler(this, stakeHistoryItem));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.staking_history_item_view, viewGroup, false);
        // missingId is set before each lookup, so when a lookup fails it names the view that was
        // not found.
        int missingId = R.id.tv_amount;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tv_amount);

        if (appCompatTextView != null) {
            missingId = R.id.tv_date;
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tv_date);

            if (appCompatTextView2 != null) {
                missingId = R.id.tv_sender;
                AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tv_sender);

                if (appCompatTextView3 != null) {
                    missingId = R.id.tv_unstake;
                    AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tv_unstake);

                    if (appCompatTextView4 != null) {
                        StakingHistoryItemViewBinding binding = new StakingHistoryItemViewBinding(
                                (ConstraintLayout) inflate,
                                appCompatTextView,
                                appCompatTextView2,
                                appCompatTextView3,
                                appCompatTextView4
                        );

                        return new ViewHolder(binding);
                    }
                }
            }
        }

        // Reached only when one of the four views is absent from the inflated layout; the message
        // carries that view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    /**
     * Holds the binding so later binds reach the text views without searching the view tree again.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final StakingHistoryItemViewBinding binding;

        public ViewHolder(StakingHistoryItemViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
