/*
 * Connects the wallet screen's pull to refresh and the view model's data to its two adapters.
 * onRefresh turns the spinner on and asks the view model to reload all wallets. A mode 0 instance
 * observes the asset list and turns the spinner off. Any other mode observes the wallet list,
 * updates the pager's adapter and then posts a BackgroundTask to the pager.
 */
package app.ui;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.wallet.support.BackgroundTask;
import app.ui2.WalletAdapter;
import app.wallet2.AssetAdapter;
import com.valrerel.securewallet.activities.WalletActivity;
import com.secure.freyawallet.databinding.ActivityWalletBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Refresh listener and data observer of the wallet screen; {@code mode} selects which data
 * the observer handles.
 * */
public final class WalletActivityCallback implements Observer<Object>, SwipeRefreshLayout.OnRefreshListener {
  public final int mode;
  public final WalletActivity activity;

  @Override
  public void onRefresh() {
    final ActivityWalletBinding binding = activity.binding;
    ((SwipeRefreshLayout) binding.swipeRefresh).setRefreshing(true);
    activity.walletViewModel.refreshAllWallets();
  }

  @Override
  public void onChanged(final Object value) {
    switch (mode) {
      case 0: {
        final List list = (List) value;
        final ActivityWalletBinding binding = activity.binding;
        ((SwipeRefreshLayout) binding.swipeRefresh).setRefreshing(false);
        // An empty result stops the spinner but leaves the previous assets on screen.
        if (!list.isEmpty()) {  // Check if list is not empty
          final AssetAdapter assetAdapter = (AssetAdapter) activity.adapterLazy.getValue();
          assetAdapter.items.clear();  // Clear existing data
          assetAdapter.items.addAll(list); // Set the new list
          assetAdapter.notifyDataSetChanged();
        }
        return;
      }
      default: {
        final List list = (List) value;
        final WalletAdapter walletAdapter = (WalletAdapter) activity.walletAdapterLazy.getValue();
        if (list.size() == walletAdapter.items.size()) {
          // Same number of wallets: only the pages that changed are updated
          final int size = list.size();
          for (int i = 0; i < size; i++) {
            if (!Objects.equals(list.get(i), walletAdapter.items.get(i))) {
              ((ArrayList) walletAdapter.items).set(i, list.get(i));
              walletAdapter.notifyItemChanged(i);
            }
          }
        } else {
          // A changed count means the positions no longer line up, so the whole list is replaced
          // and redrawn.
          walletAdapter.items.clear();
          walletAdapter.items.addAll(list);
          walletAdapter.notifyDataSetChanged();
        }
        final ActivityWalletBinding binding = activity.binding;
        ((ViewPager2) binding.walletViewpager).post(new BackgroundTask(activity));
        return;
      }
    }
  }

  public WalletActivityCallback(WalletActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }
}
