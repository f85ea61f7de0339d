/*
 * A lifecycle Observer for the staking detail screen, with type choosing which value it expects.
 * Type 0 receives a Boolean loading flag and swaps the staking label for a progress bar. Any other
 * type receives an AccountUiState. On success with a url, it opens the link that
 * CoinInfo.explorerLink builds using an ACTION_VIEW intent, sets RESULT_OK and finishes the
 * screen. On failure it shows the state's message in a short toast.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import app.staking.AccountUiState;
import androidx.lifecycle.Observer;

import com.valrerel.securewallet.CoinInfo;
import com.valrerel.securewallet.activities.StakingDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class StakingDetailResultHandler
        implements Observer {
    public final int type;
    public final StakingDetailActivity activity;

    public StakingDetailResultHandler(StakingDetailActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0: {
                StakingDetailActivity stakingDetailActivity = this.activity;
                // The cast expects a Boolean; a null value would throw when it is unboxed below.
                Boolean isLoading = (Boolean) obj;
                Intrinsics.checkNotNullParameter(stakingDetailActivity, "");
                AppCompatTextView appCompatTextView = (AppCompatTextView) stakingDetailActivity.getBinding().tvStaking;
                Intrinsics.checkNotNullExpressionValue(appCompatTextView, "binding.tvStaking");
                // The label and the progress bar are toggled in opposite directions, so exactly
                // one of them is visible at a time.
                appCompatTextView.setVisibility(isLoading.booleanValue() ? View.GONE : View.VISIBLE);
                ProgressBar progressBar = (ProgressBar) stakingDetailActivity.getBinding().progressbar;
                Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressbar");
                progressBar.setVisibility(isLoading.booleanValue() ? View.VISIBLE : View.GONE);
                return;
            }
            default: {
                StakingDetailActivity stakingDetailActivity = this.activity;
                AccountUiState accountUiState = (AccountUiState) obj;
                Intrinsics.checkNotNullParameter(stakingDetailActivity, "");
                if (accountUiState.success) {
                    String url = accountUiState.url;
                    // A success with a null url does nothing at all: no navigation, no result and
                    // no toast.
                    if (url != null) {
                        String buildUrl = new CoinInfo("").explorerLink(url);
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse(buildUrl));
                        // FLAG_ACTIVITY_NEW_TASK starts the viewer in its own task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        stakingDetailActivity.startActivity(intent);
                        // The result is set before finish so the caller receives RESULT_OK;
                        // StakingResultHandler starts this screen with request code 2429.
                        stakingDetailActivity.setResult(Activity.RESULT_OK);
                        stakingDetailActivity.finish();
                        return;
                    }
                    return;
                }
                Toast.makeText(stakingDetailActivity, accountUiState.message, Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }
}
