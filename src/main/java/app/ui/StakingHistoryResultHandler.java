package app.ui;

import app.assets.StakeHistoryViewModel;
import app.assets.UnStakeCoroutine;
import app.collections.Lambda;
import app.model.StakeHistoryItem;
import com.valrerel.securewallet.activities.StakingHistoryActivity;
import coroutines.CoroutineBuilders;
import extensions.FragmentResults;
import functions.Function1;
import intrinsics.Intrinsics;
import units.Unit;

import java.util.Objects;

public final class StakingHistoryResultHandler extends Lambda implements Function1 {

    public final StakingHistoryActivity activity;

    public StakingHistoryResultHandler(StakingHistoryActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object object) {
        StakeHistoryItem item = (StakeHistoryItem) object;
        Intrinsics.checkNotNullParameter(item, "");
        StakingHistoryActivity activity = this.activity;
        int defaultIndex2 = StakingHistoryActivity.DEFAULT_FLAG;
        final StakeHistoryViewModel stakeHistoryViewModel = activity.getViewModel();
        Objects.requireNonNull(stakeHistoryViewModel);
        CoroutineBuilders.launch(FragmentResults.viewModelScope(stakeHistoryViewModel), null, 0, new UnStakeCoroutine(stakeHistoryViewModel, item, null), 3, null);
        return Unit.INSTANCE;
    }
}
