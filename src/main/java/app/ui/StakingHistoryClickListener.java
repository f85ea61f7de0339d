/*
 * Click handler for the staking history screen, with its action set by mode. Mode 0 performs back
 * navigation through the activity's back-pressed dispatcher. Any other value starts a coroutine
 * that fetches the history data again.
 */
package app.ui;

import android.view.View;

import app.assets.FetchDataCoroutine;
import app.assets.StakeHistoryViewModel;
import com.valrerel.securewallet.activities.StakingHistoryActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class StakingHistoryClickListener implements View.OnClickListener {

    /**
     * Fixed per instance, so each control gets its own listener carrying the value for its action.
     */
    public final int mode;

    public final StakingHistoryActivity activity;

    public StakingHistoryClickListener(StakingHistoryActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final StakingHistoryActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "");
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            default:
                Intrinsics.checkNotNullParameter(activity, "");
                StakeHistoryViewModel stakeHistoryViewModel = activity.getViewModel();
                Objects.requireNonNull(stakeHistoryViewModel);
                // The coroutine runs in the view model's scope, so it is cancelled when the view
                // model is cleared. Each click launches another fetch of its own, independent of
                // any still running.
                BuildersKt.launch(ViewModelKt.getViewModelScope(stakeHistoryViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchDataCoroutine(stakeHistoryViewModel, null));
                break;
        }
    }
}
