package app.ui;

import android.view.View;

import androidx.activity.ComponentActivity;

import app.assets.FetchDataCoroutine;
import app.assets.StakeHistoryViewModel;
import com.valrerel.securewallet.activities.StakingHistoryActivity;
import coroutines.CoroutineBuilders;
import extensions.FragmentResults;
import intrinsics.Intrinsics;

import java.util.Objects;

public final class StakingHistoryClickListener implements View.OnClickListener {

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
                int defaultIndex2 = StakingHistoryActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "");
                ((ComponentActivity) activity).k.a();
                break;
            default:
                int defaultFlag = StakingHistoryActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "");
                StakeHistoryViewModel stakeHistoryViewModel = activity.getViewModel();
                Objects.requireNonNull(stakeHistoryViewModel);
                CoroutineBuilders.launch(FragmentResults.viewModelScope(stakeHistoryViewModel), null, 0, new FetchDataCoroutine(stakeHistoryViewModel, null), 3, null);
                break;
        }
    }
}
