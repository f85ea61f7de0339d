/*
 * Makes the wallet on the selected pager page the current one. Its id is stored both in the view
 * model and in WalletRegistry, and its assets are pushed into the view model's asset live data.
 */
package app.ui;

import androidx.viewpager2.widget.ViewPager2;

import app.assets.AssetsViewModel;
import app.ui2.WalletAdapter;
import app.wallet2.WalletRegistry;
import com.valrerel.securewallet.activities.WalletActivity;

import java.util.List;

/**
 * When the pager lands on a wallet page, that wallet becomes the selected one
 * and its assets are loaded.
 * */
public final class WalletPageChangeCallback extends ViewPager2.OnPageChangeCallback {
  public final WalletActivity activity;

  @Override
  public void onPageSelected(final int position) {
    final AssetsViewModel viewModel = activity.walletViewModel;
    // Positions past the last entry of walletAssetsByWallet are ignored; when it is empty, size
    // minus one is -1, so even position 0 is skipped.
    if (position <= viewModel.walletAssetsByWallet.size() - 1) {
      final List<WalletAdapter.WalletListItem> items = viewModel.walletItems.getValue();
      WalletAdapter.WalletListItem.WalletItem walletItem = null;
      WalletAdapter.WalletListItem item;
      if (items != null) {
        item = items.get(position);
      } else {
        item = null;
      }
      // Entries of other WalletListItem kinds leave the selection unchanged.
      if (item instanceof WalletAdapter.WalletListItem.WalletItem) {
        walletItem = (WalletAdapter.WalletListItem.WalletItem) item;
      }
      if (walletItem != null) {
        final int walletId = walletItem.wallet.id;
        viewModel.selectedWalletId = walletId;
        WalletRegistry.selectedWalletId = walletId;
        viewModel._walletAssets.setValue(viewModel.getWalletAssets(walletId));
      }
    }
  }

  public WalletPageChangeCallback(final WalletActivity activity) {
    super();
    this.activity = activity;
  }
}
