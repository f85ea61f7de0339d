/*
 * Shows wallets followed by an add-wallet entry using two row types. Each list item carries a
 * viewType of 1 or 2. getItemViewType maps it to 0 or 1, and onCreateViewHolder picks the layout
 * and holder by that value. onBindViewHolder tells the holders apart by class. Wallet rows get a
 * name from their position and a formatted balance. The add-wallet row gets a ButtonClickListener
 * built from this adapter.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.secure.freyawallet.R;
import com.secure.freyawallet.databinding.AddNewWalletViewBinding;
import com.secure.freyawallet.databinding.WalletOverallViewBinding;

import java.util.ArrayList;
import java.util.Objects;

import app.wallet2.ButtonClickListener;
import app.wallet2.WalletModel;
import format.AmountFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WalletAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<WalletListItem> items;
    /**
     * Kept on the adapter for the add-wallet row; onBindViewHolder passes the whole adapter to
     * ButtonClickListener.
     */
    public final Function0<Unit> onAddWalletClick;

    public WalletAdapter(ArrayList<WalletListItem> items, Function0<Unit> onAddWalletClick) {
        this.items = items;
        this.onAddWalletClick = onAddWalletClick;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Worked example: a WalletItem has viewType 1 and yields 0, and AddWalletItem has 2 and
        // yields 1.
        return toViewType((items.get(position).viewType));
    }

    /** Maps WalletListItem.viewType (1 wallet, 2 add-wallet) to the adapter's view types 0 and 1. */
    private static int toViewType(int viewType) {
        // Any value other than 1 maps to 1, so an unknown type is shown as the add-wallet row.
        return viewType == 1 ? 0 : 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 0 is the wallet row; every other value falls to the add-wallet branch.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wallet_overall_view, parent, false);
            // missingId advances before each lookup, so the exception names the first view not
            // found.
            int missingId = R.id.tv_balance;
            AppCompatTextView tvBalance = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_balance);
            if (tvBalance != null) {
                missingId = R.id.tv_name;
                AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_name);
                if (tvName != null) {
                    LinearLayout layout = (LinearLayout) view;
                    final WalletOverallViewBinding binding = new WalletOverallViewBinding(layout, tvBalance, tvName);
                    return new WalletViewHolder(binding);
                }
            }
            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
            throw new NullPointerException(message);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_new_wallet_view, parent, false);
            // Throws NullPointerException with the message "rootView" if inflation produced no
            // view.
            Objects.requireNonNull(view, "rootView");
            FrameLayout layout = (FrameLayout) view;
            final AddNewWalletViewBinding binding = new AddNewWalletViewBinding(layout);
            return new AddWalletViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder class fixes the branch, which matches the type chosen in getItemViewType.
        if (holder instanceof WalletViewHolder) {
            final  WalletViewHolder viewHolder = (WalletViewHolder) holder;
            final WalletListItem item = items.get(position);
            viewHolder.bind(item, position);
        } else if (holder instanceof AddWalletViewHolder) {
            final  AddWalletViewHolder viewHolder = (AddWalletViewHolder) holder;
            final FrameLayout addWalletRoot = (FrameLayout) viewHolder.binding.rootView;

            // The listener is set again on every bind of the add-wallet row.
            addWalletRoot.setOnClickListener(new ButtonClickListener(WalletAdapter.this));
        }
    }

    /**
     * Base of the list entries; the int it stores is what getItemViewType reads.
     */
    public static abstract class WalletListItem {
        // 1 = wallet row, 2 = add-wallet button
        public final int viewType;
        public WalletListItem(int viewType, DefaultConstructorMarker marker) {
            this.viewType = viewType;
        }

        public static final class WalletItem extends WalletListItem {
            public final WalletModel wallet;
            public WalletItem(WalletModel wallet) {
                super(1, null);
                this.wallet = wallet;
            }
        }

        public static final class AddWalletItem extends WalletListItem {
            /**
             * A shared instance for the add-wallet entry, which carries no data of its own.
             */
            public static final AddWalletItem INSTANCE = new AddWalletItem();
            public AddWalletItem() {
                super(2, null);
            }
        }
    }

    public final class AddWalletViewHolder extends RecyclerView.ViewHolder {
        public final AddNewWalletViewBinding binding;

        public AddWalletViewHolder(AddNewWalletViewBinding binding) {
            super((FrameLayout) binding.rootView);
            this.binding = binding;
        }
    }

    public final class WalletViewHolder extends RecyclerView.ViewHolder {
        public final WalletOverallViewBinding binding;

        public WalletViewHolder(WalletOverallViewBinding binding) {
            super((LinearLayout) binding.getRoot());
            this.binding = binding;
        }

        void bind(@NonNull WalletListItem item, int position) {
            // Only WalletItem entries may reach a wallet row; anything else throws
            // IllegalArgumentException.
            if (!(item instanceof WalletListItem.WalletItem)) {
                throw new IllegalArgumentException("Failed requirement.".toString());
            }

            // The name comes from the position, so position 0 shows Wallet 1. The balance is
            // formatted by AmountFormatter and prefixed with a dollar sign.
            final WalletModel wallet = ((WalletListItem.WalletItem) item).wallet;
            ((AppCompatTextView) binding.tvName).setText("Wallet " + (position + 1));
            ((AppCompatTextView) binding.tvBalance).setText("$" + AmountFormatter.formatAmountDefault(wallet.balance, false, 2));
        }
    }
}
