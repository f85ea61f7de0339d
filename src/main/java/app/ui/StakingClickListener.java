/*
 * Handles clicks on the staking screen according to type. Type 0 goes back, 1 and 2 both call
 * submitStake, 3 fills the amount input with the balance of a matching asset from walletAssets,
 * and any other value opens the staking history screen. walletAssets is the list that
 * WalletSelectListener clears and refills when a wallet is picked, so type 3 reads the assets of
 * the most recently selected wallet.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.secure.freyawallet.databinding.ActivityStakingBinding;
import app.model.BalanceAndPriceModel;

import com.valrerel.securewallet.activities.StakingActivity;
import com.valrerel.securewallet.activities.StakingHistoryActivity;

import java.util.Locale;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;

public final class StakingClickListener
        implements View.OnClickListener {
    public final int type;
    public final StakingActivity activity;

    public StakingClickListener(StakingActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0: {
                ComponentActivity it = this.activity;
                Intrinsics.checkNotNullParameter(it, "");
                it.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 1: {
                StakingActivity stakingActivity = this.activity;
                Intrinsics.checkNotNullParameter(stakingActivity, "");
                // Types 1 and 2 run the same action, so either view submits the stake.
                stakingActivity.submitStake();
                return;
            }
            case 2: {
                StakingActivity stakingActivity = this.activity;
                Intrinsics.checkNotNullParameter(stakingActivity, "");
                stakingActivity.submitStake();
                return;
            }
            case 3: {
                StakingActivity stakingActivity = this.activity;
                Intrinsics.checkNotNullParameter(stakingActivity, "");
                // Assets are checked in list order, and the first one whose lowercased coin equals
                // the lowercased target wins.
                for (Object item : stakingActivity.walletAssets) {
                    BalanceAndPriceModel wallet = (BalanceAndPriceModel) item;
                    // Locale.ROOT keeps the lowercase mapping independent of the device language;
                    // the Turkish dotless i is one case it avoids.
                    Locale locale = Locale.ROOT;
                    String coin = wallet.coin.toLowerCase(locale);
                    Intrinsics.checkNotNullExpressionValue(coin, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                    String target = "".toLowerCase(locale);
                    Intrinsics.checkNotNullExpressionValue(target, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                    if (Intrinsics.areEqual(coin, target)) {
                        double value = wallet.balance;
                        ActivityStakingBinding binding = stakingActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The raw double goes through String.valueOf, so 12.5 shows as "12.5",
                        // while values below 0.001 or from 10 million up appear in exponent form,
                        // such as "1.0E-5".
                        binding.amountInput.setText(String.valueOf(value));
                        return;
                    }
                }
                // When no asset matches, including when walletAssets is empty, the click throws
                // NoSuchElementException and the field is not changed.
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
            // Catches every type other than 0 to 3.
            default: {
                Activity stakingActivity = this.activity;
                Intrinsics.checkNotNullParameter(stakingActivity, "");
                stakingActivity.startActivity(new Intent(stakingActivity, StakingHistoryActivity.class));
                return;
            }
        }
    }
}
