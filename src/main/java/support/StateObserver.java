/*
 * Receives LiveData values for one of two activities, chosen by which constructor built it: kind 0
 * hands a transaction list to AllTransactionActivity, and kind 1 turns an
 * AddTokenViewModel.UiState into the add-token screen's loading panel, fields or toast. On each
 * change the owner is cast back to the activity its kind names.
 */
package support;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.secure.freyawallet.databinding.ActivityAddTokenBinding;
import com.valrerel.securewallet.activities.AddTokenActivity;
import com.valrerel.securewallet.activities.AllTransactionActivity;

import java.util.List;

import app.assets.AddTokenViewModel;
import app.model.BalanceAndPriceModel;
import app.model.TronTransactionHistoryItem;

/**
 * Observer for two screens: the full transaction list (kind 0) and the add-token lookup state (kind 1).
 */
public final class StateObserver implements Observer {
    /**
     * 0 when built for AllTransactionActivity, 1 for AddTokenActivity; onChanged treats any value
     * other than 0 as the add-token case.
     */
    public final int kind;
    public final Object owner;

    public StateObserver(AllTransactionActivity activity) {
        this.kind = 0;
        this.owner = activity;
    }

    public StateObserver(AddTokenActivity activity) {
        this.kind = 1;
        this.owner = activity;
    }

    @Override
    public void onChanged(Object value) {
        if (this.kind == 0) {
            ((AllTransactionActivity) this.owner).showTransactions((List<TronTransactionHistoryItem>) value);
            return;
        }
        AddTokenActivity activity = (AddTokenActivity) this.owner;
        ActivityAddTokenBinding binding = activity.binding;
        if (value instanceof AddTokenViewModel.UiState.Loading) {
            binding.vgLoading.setVisibility(View.VISIBLE);
            return;
        }
        // Every state other than Loading hides the panel first, so TokenData and Error both end
        // with it gone, and any other state type only hides it.
        binding.vgLoading.setVisibility(View.GONE);
        if (value instanceof AddTokenViewModel.UiState.TokenData) {
            BalanceAndPriceModel token = ((AddTokenViewModel.UiState.TokenData) value).token;
            binding.etName.setText(token.name);
            binding.etSymbol.setText(token.coin);
            binding.etDecimal.setText(String.valueOf(token.decimal));
        } else if (value instanceof AddTokenViewModel.UiState.Error) {
            Toast.makeText(activity, ((AddTokenViewModel.UiState.Error) value).message, Toast.LENGTH_SHORT).show();
        }
    }
}
