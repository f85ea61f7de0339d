/*
 * Applies a wallet chosen from a dropdown on the staking screen. The constructor lists are
 * parallel: one position indexes both the display labels in wallets and the ids in walletIds, and
 * walletMap maps each id to that wallet's assets. A click shows the label, stores the id in
 * selectedWalletId, replaces the contents of walletAssets with the mapped assets and moves focus
 * to the amount input. As a result, later staking actions such as the balance fill and the
 * referral handler use this wallet.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.secure.freyawallet.databinding.ActivityStakingBinding;

import com.valrerel.securewallet.activities.StakingActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import java.util.Collections;
import kotlin.jvm.internal.Intrinsics;

public final class WalletSelectListener
        implements AdapterView.OnItemClickListener {
    public final StakingActivity activity;
    /**
     * Labels shown in tvWallet, at the same positions as walletIds.
     */
    public final List wallets;
    public final List walletIds;
    /**
     * Keyed by the elements of walletIds; each value is treated as a Collection of assets.
     */
    public final HashMap walletMap;

    public WalletSelectListener(StakingActivity activity, List wallets, List walletIds, HashMap walletMap) {
        this.activity = activity;
        this.wallets = wallets;
        this.walletIds = walletIds;
        this.walletMap = walletMap;
    }

    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        StakingActivity stakingActivity = this.activity;
        List wallets = this.wallets;
        List walletIds = this.walletIds;
        HashMap walletMap = this.walletMap;
        Intrinsics.checkNotNullParameter(stakingActivity, "");
        Intrinsics.checkNotNullParameter(wallets, "$walletsName");
        Intrinsics.checkNotNullParameter(walletIds, "");
        Intrinsics.checkNotNullParameter(walletMap, "");
        ActivityStakingBinding activityStakingBinding = stakingActivity.binding;
        if (activityStakingBinding != null) {
            // The false argument turns off filtering, so setting the label does not refilter the
            // dropdown list.
            activityStakingBinding.tvWallet.setText((CharSequence) wallets.get(position), false);
            // Elements of walletIds must be Integer for this cast to succeed.
            stakingActivity.selectedWalletId = (Integer) walletIds.get(position);
            // The list is cleared and refilled in place rather than replaced, so any code holding
            // the same list reference sees the new contents.
            stakingActivity.walletAssets.clear();
            ArrayList selectedWallets = stakingActivity.walletAssets;
            Object walletsForId = walletMap.get(walletIds.get(position));
            // An id with no map entry leaves walletAssets empty, and StakingClickListener's type 3
            // then throws NoSuchElementException.
            if (walletsForId == null) {
                walletsForId = Collections.emptyList();
            }
            selectedWallets.addAll((Collection) walletsForId);
            ActivityStakingBinding refreshedBinding = stakingActivity.binding;
            if (refreshedBinding != null) {
                // Focus moves to the amount input so the user can type the stake right after
                // choosing a wallet.
                refreshedBinding.amountInput.requestFocus();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
