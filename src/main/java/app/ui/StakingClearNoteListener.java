/*
 * Clears the staking screen's tvDetail text whenever an item in an adapter-backed list is clicked.
 * The clicked view, position and id are ignored, and the method throws if the activity's binding
 * has not been set.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.secure.freyawallet.databinding.ActivityStakingBinding;

import com.valrerel.securewallet.activities.StakingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class StakingClearNoteListener
        implements AdapterView.OnItemClickListener {
    public final StakingActivity activity;

    public StakingClearNoteListener(StakingActivity activity) {
        this.activity = activity;
    }

    /**
     * Every item has the same effect, so the selection itself carries no information here.
     */
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        StakingActivity stakingActivity = this.activity;
        Intrinsics.checkNotNullParameter(stakingActivity, "");
        ActivityStakingBinding activityStakingBinding = stakingActivity.binding;
        // A null binding throws UninitializedPropertyAccessException instead of being skipped.
        if (activityStakingBinding != null) {
            activityStakingBinding.tvDetail.setText((CharSequence) "");
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
