/*
 * One-argument callback for the staking history list. Given a StakeHistoryItem, it starts an
 * UnStakeCoroutine in the viewModelScope of the activity's StakeHistoryViewModel and returns at
 * once.
 */
package app.ui;

import app.assets.StakeHistoryViewModel;
import app.assets.UnStakeCoroutine;
import kotlin.jvm.internal.Lambda;
import app.model.StakeHistoryItem;
import com.valrerel.securewallet.activities.StakingHistoryActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.util.Objects;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class UnStakeAction extends Lambda implements Function1 {

    public final StakingHistoryActivity activity;

    public UnStakeAction(StakingHistoryActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object object) {
        StakeHistoryItem item = (StakeHistoryItem) object;
        // Rejects a null item with an exception before any coroutine starts.
        Intrinsics.checkNotNullParameter(item, "");
        StakingHistoryActivity activity = this.activity;
        final StakeHistoryViewModel stakeHistoryViewModel = activity.getViewModel();
        Objects.requireNonNull(stakeHistoryViewModel);
        // viewModelScope ties the job to the view model, so the job is cancelled when the view
        // model is cleared, not when the activity is recreated. launch returns without waiting for
        // the job.
        BuildersKt.launch(ViewModelKt.getViewModelScope(stakeHistoryViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UnStakeCoroutine(stakeHistoryViewModel, item, null));
        return Unit.INSTANCE;
    }
}
