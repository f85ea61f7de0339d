/*
 * Lists transactions as rows showing a direction, an amount and a token label. onCreateViewHolder
 * inflates the row and finds its child views by hand. It throws if any is absent. On each bind the
 * holder resets the icon, attaches a ClickHandler built from the transaction and this adapter, and
 * sets the label, icon rotation and background by the sent flag. It then formats the amount with
 * the token name.
 */
package app.ui2;

import app.model.TronTransactionHistoryItem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.secure.freyawallet.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import com.secure.freyawallet.databinding.TransactionHistoryItemViewBinding;
import app.wallet2.ClickHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TransactionHistoryAdapter
        extends RecyclerView.Adapter<TransactionHistoryAdapter.TransactionViewHolder> {

    public final List<TronTransactionHistoryItem> items;
    /**
     * Passed to the adapter's constructor; the holder hands the adapter to ClickHandler.
     */
    public final Function1<String, Unit> onItemClick;

    public TransactionHistoryAdapter(@NonNull List<TronTransactionHistoryItem> items,
                                     @NonNull Function1<? super String, Unit> onItemClick) {
        this.items = items;
        this.onItemClick = (Function1<String, Unit>) onItemClick;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public TransactionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.transaction_history_item_view, parent, false);
        // missingId advances before each lookup, so the exception names the first view not found.
        int missingId = R.id.iv_icon;
        // The icon is looked up as a plain View, since bind only sets its rotation and background.
        View ivIcon = ViewBindings.findChildViewById(view, R.id.iv_icon);
        if (ivIcon != null) {
            missingId = R.id.tv_transfer_amount;
            AppCompatTextView tvTransferAmount = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_transfer_amount);
            if (tvTransferAmount != null) {
                missingId = R.id.tv_transfer_type;
                AppCompatTextView tvTransferType = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_transfer_type);
                if (tvTransferType != null) {
                    // The root must be a ConstraintLayout, or the cast throws ClassCastException.
                    ConstraintLayout layout = (ConstraintLayout) view;
                    // Slot order is icon, amount, type; bind() reads ivIcon, tvTransferAmount and
                    // tvTransferType in this order.
                    final TransactionHistoryItemViewBinding binding = new TransactionHistoryItemViewBinding(layout, ivIcon, tvTransferAmount, tvTransferType);
                    return new TransactionViewHolder(binding);
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onBindViewHolder(@NonNull TransactionViewHolder holder, int position) {
        final TronTransactionHistoryItem item = items.get(position);
        holder.bind(item);
    }

    public final class TransactionViewHolder extends RecyclerView.ViewHolder {

        public final TransactionHistoryItemViewBinding binding;

        public TransactionViewHolder(TransactionHistoryItemViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(@NonNull TronTransactionHistoryItem tronTransactionHistoryItem) {

            ((View) binding.ivIcon).setRotation(0.0f);
            ((View) binding.ivIcon).setBackgroundResource(R.drawable.ic_received_transaction);

            binding.getRoot().setOnClickListener(
                    new ClickHandler(tronTransactionHistoryItem, TransactionHistoryAdapter.this)
            );

            // Sent rows turn the icon 180 degrees and switch its background; received rows keep
            // the reset state.
            if (tronTransactionHistoryItem.isSent) {
                ((AppCompatTextView) binding.tvTransferType).setText("Send");
                ((View) binding.ivIcon).setRotation(180f);
                ((View) binding.ivIcon).setBackgroundResource(R.drawable.ic_sent_transaction);
            } else {
                ((AppCompatTextView) binding.tvTransferType).setText("Receive");
            }

            // The label and the amount source below both depend on the same isTrxTransfer check.
            String token = tronTransactionHistoryItem.isTrxTransfer() ? "TRX" : "USDT";

            AppCompatTextView txtAmount = (AppCompatTextView) binding.tvTransferAmount;
            // Worked example: an amount of 1250000 becomes 1.25, and HALF_DOWN rounds that tie
            // down, so the text is 1.2 TRX.
            StringBuilder sb = new StringBuilder();
            // TRX transfers use amount. Token transfers use tokenTransferAmount, and show 0.0 when
            // it is null.
            double amount = tronTransactionHistoryItem.isTrxTransfer()
                    ? tronTransactionHistoryItem.amount
                    : (tronTransactionHistoryItem.tokenTransferAmount != null
                    ? tronTransactionHistoryItem.tokenTransferAmount.doubleValue()
                    : 0.0);
            // amounts are stored in 1/1000000 units
            sb.append(new BigDecimal(String.valueOf(amount / 1000000))
                            .setScale(1, RoundingMode.HALF_DOWN)
                            .toString())
                    .append(" ")
                    .append(token);
            txtAmount.setText(sb.toString());
        }
    }
}
