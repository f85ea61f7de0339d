/*
 * A lifecycle Observer for the staking screen, with type choosing which value it expects. Type 0
 * receives a Boolean and shows or hides the loading overlay. Any other type receives a
 * CheckReferralCodeModel. If the referral is valid, the handler packs the selected wallet id, the
 * typed amount, the referral code and the USDT_TRC20 balance into a StakingData, passes it to
 * StakingDetailActivity as an extra, and starts that screen for result. If it is not valid, the
 * model's message is shown in a toast.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.secure.freyawallet.databinding.ActivityStakingBinding;
import app.model.CheckReferralCodeModel;
import app.staking.StakingData;
import androidx.lifecycle.Observer;

import com.valrerel.securewallet.CoinInfo;
import com.valrerel.securewallet.activities.StakingActivity;
import com.valrerel.securewallet.activities.StakingDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class StakingResultHandler
        implements Observer {
    public final int type;
    public final StakingActivity activity;

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0: {
                StakingActivity stakingActivity = this.activity;
                Boolean loading = (Boolean) obj;
                Intrinsics.checkNotNullParameter(stakingActivity, "");
                ActivityStakingBinding binding = stakingActivity.binding;
                if (binding != null) {
                    View loadingView = binding.loadingView;
                    Intrinsics.checkNotNullExpressionValue(loadingView, "binding.vgLoading");
                    Intrinsics.checkNotNullExpressionValue(loading, "");
                    boolean isLoading = loading.booleanValue();
                    loadingView.setVisibility(isLoading ? View.VISIBLE : View.GONE);
                    return;
                }
                // A null binding throws UninitializedPropertyAccessException.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // Reached for every type except 0, because case 0 either returns or throws.
        StakingActivity stakingActivity = this.activity;
        CheckReferralCodeModel checkReferralCodeModel = (CheckReferralCodeModel) obj;
        Intrinsics.checkNotNullParameter(stakingActivity, "");
        if (checkReferralCodeModel.validReferral) {
            Integer selectedWalletId = stakingActivity.selectedWalletId;
            // When no wallet has been picked yet, the id falls back to 1; WalletSelectListener
            // sets selectedWalletId when a wallet is chosen.
            int walletId = selectedWalletId != null ? selectedWalletId.intValue() : 1;
            ActivityStakingBinding activityStakingBinding = stakingActivity.binding;
            if (activityStakingBinding != null) {
                // The raw field text is parsed directly, so empty or non-numeric text throws
                // NumberFormatException here and nothing catches it.
                double amount = Double.parseDouble(String.valueOf(activityStakingBinding.amountInput.getText()));
                ActivityStakingBinding activityStakingBinding2 = stakingActivity.binding;
                if (activityStakingBinding2 != null) {
                    String referralCode = String.valueOf(activityStakingBinding2.etRefer.getText());
                    // The balance always comes from USDT_TRC20, whichever wallet is selected.
                    double balance = stakingActivity.getBalance(CoinInfo.Chain.USDT_TRC20);
                    StakingData data = new StakingData(walletId, amount, referralCode, balance);
                    Intent intent = new Intent(stakingActivity, StakingDetailActivity.class);
                    // StakingDetailActivity must read the extra under this same key; StakingData
                    // is passed as a Parcelable or Serializable extra.
                    intent.putExtra("EXTRA_STAKING_DATA_KEY", data);
                    // Request code 2429 identifies this request when the result comes back;
                    // StakingDetailResultHandler sets RESULT_OK after a successful stake.
                    stakingActivity.startActivityForResult(intent, 2429);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Toast.makeText(stakingActivity, checkReferralCodeModel.message, Toast.LENGTH_SHORT).show();
    }

    public StakingResultHandler(StakingActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }
}
