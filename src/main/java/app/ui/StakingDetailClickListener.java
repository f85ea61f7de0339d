/*
 * Handles clicks on the staking detail screen. Type 0 goes back through the back-press dispatcher;
 * any other type starts a StakeTransferTask coroutine in the view model's viewModelScope on its
 * dispatcher. Because that scope belongs to the view model, the task is cancelled when the view
 * model is cleared, not when this view or listener goes away.
 */
package app.ui;

import android.view.View;

import androidx.activity.ComponentActivity;

import app.assets.StakeTransferTask;
import app.assets.StakingDetailViewModel;

import com.valrerel.securewallet.activities.StakingDetailActivity;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

public final class StakingDetailClickListener
        implements View.OnClickListener {
    public final int type;
    public final StakingDetailActivity activity;

    public StakingDetailClickListener(StakingDetailActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                ComponentActivity stakingDetailActivity = this.activity;
                Intrinsics.checkNotNullParameter(stakingDetailActivity, "");
                stakingDetailActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            default: {
                StakingDetailActivity stakingDetailActivity = this.activity;
                Intrinsics.checkNotNullParameter(stakingDetailActivity, "");
                // If getViewModel returns null, requireNonNull throws NullPointerException before
                // anything is launched.
                StakingDetailViewModel viewModel = stakingDetailActivity.getViewModel();
                Objects.requireNonNull(viewModel);
                // CoroutineStart.DEFAULT schedules the task at once. The returned Job is not kept,
                // so each click launches its own task.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.dispatcher, CoroutineStart.DEFAULT, new StakeTransferTask(viewModel, null));
                return;
            }
        }
    }
}
