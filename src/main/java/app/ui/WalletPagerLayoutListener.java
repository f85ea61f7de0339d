/*
 * Sets up the wallet ViewPager2 on its first layout. It keeps one page on each side alive, shifts
 * the pages so the neighbours peek in, and adds spacing. It then registers the page change
 * callback and finally attaches the wallet adapter.
 */
package app.ui;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.ui2.WalletAdapter;
import app.wallet2.SpacingDecoration;
import com.valrerel.securewallet.activities.WalletActivity;
import com.secure.freyawallet.databinding.ActivityWalletBinding;
import com.secure.freyawallet.R;

/**
 * `WalletPagerLayoutListener` configures the wallet `ViewPager2` once it has been laid out.
 * It uses an offset page transformer for adjusting the presentation of `ViewPager2` items
 * (pages) and sets adapter `WalletAdapter` to the `ViewPager2` for displaying wallet data.
 */
public final class WalletPagerLayoutListener implements View.OnLayoutChangeListener {
  public final WalletActivity activity;

  @Override
  public void onLayoutChange(final View view, final int left, final int top, final int right,
                             final int bottom,
      final int oldLeft, final int oldTop, final int oldRight, final int oldBottom) {
    // Removing itself first makes this setup run only once; otherwise each later layout would
    // stack another decoration and another callback on the pager.
    view.removeOnLayoutChangeListener(this);
    ActivityWalletBinding binding = activity.binding;
    ((ViewPager2) binding.walletViewpager).setOffscreenPageLimit(1);

    final float nextItemVisible =
        activity.getResources().getDimension(R.dimen.viewpager_next_item_visible);
    // The offset is the margin plus the visible part. E.g. a 16px margin and 24px of the next item
    // give 40, so the page at position 1 moves 40px left and the one at -1 moves 40px right.
    final float offset = activity.getResources()
        .getDimension(R.dimen.viewpager_current_item_horizontal_margin) + nextItemVisible;
    final OffsetPageTransformer pageTransformer = new OffsetPageTransformer(offset);
    binding = activity.binding;
    ((ViewPager2) binding.walletViewpager).setPageTransformer(pageTransformer);

    final SpacingDecoration decoration =
        new SpacingDecoration(activity, R.dimen.viewpager_current_item_horizontal_margin);
    binding = activity.binding;
    ((ViewPager2) binding.walletViewpager).addItemDecoration(decoration);

    binding = activity.binding;
    final ViewPager2 viewPager = (ViewPager2) binding.walletViewpager;
    // Registered before the adapter is set, so it is already in place when the adapter supplies
    // the first pages.
    final WalletPageChangeCallback pageChangeCallback = new WalletPageChangeCallback(activity);
    viewPager.registerOnPageChangeCallback(pageChangeCallback);

    binding = activity.binding;
    ((ViewPager2) binding.walletViewpager)
        .setAdapter((WalletAdapter) activity.walletAdapterLazy.getValue());
  }

  public WalletPagerLayoutListener(final WalletActivity activity) {
    this.activity = activity;
  }
}
