/*
 * Covers WalletDetailActivity and AllTransactionActivity: opening a coin from the home asset list,
 * pull-to-refresh of its figures against the server, refreshes that keep the old figures when no
 * new ones come, the full transaction list with its explorer link, and the back arrows. Detail
 * screens are built from a Params extra holding a BalanceAndPriceModel. A refresh is started by
 * calling the layout's own listener, and waitFor then runs until the spinner stops. The
 * tall-screen qualifier lets the asset list lay out every row, so the row to click has a view
 * holder.
 */
package com.valrerel.securewallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.secure.freyawallet.R;
import com.valrerel.securewallet.activities.AllTransactionActivity;
import com.valrerel.securewallet.activities.WalletActivity;
import com.valrerel.securewallet.activities.WalletDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import app.model.BalanceAndPriceModel;
import app.model.TronTransactionHistoryItem;
import app.testing.WalletAppTest;
import app.wallet2.AssetAdapter;
import app.wallet2.SecureWalletStore;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** Coin detail, its refresh, the full transaction list and the explorer link. A tall screen shows every asset row. */
@Config(qualifiers = "w411dp-h2000dp")
public final class CoinDetailTest extends WalletAppTest {
    /**
     * Wallet addresses put into the models, so that balance and history requests to the server
     * carry an address.
     */
    static final String ETH_ADDRESS = "0x9858EfFD232B4033E47d90003D41EC34EcaEda94";
    static final String TRX_ADDRESS = "TUEZSdKsoDHQMeZwihtdoBiN46zxhGWYdH";

    @Before
    public void saveDemoWallet() {
        SecureWalletStore.instance.addWords(Arrays.asList(DEMO.split(" ")));
        SecureWalletStore.instance.prefs.edit().putBoolean("com.example.app.BIOMETRIC_SETUP_VALUE_v3", false).apply();
    }

    /** What a pull on the list starts: the listener the screen set on its SwipeRefreshLayout. */
    static void pull(SwipeRefreshLayout layout) throws Exception {
        // SwipeRefreshLayout offers no public way to fire its listener, so the private mListener
        // field is read by reflection; setRefreshing(true) first puts the spinner in the state a
        // real pull leaves it in, so the screen has something to turn off.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    static WalletDetailActivity open(BalanceAndPriceModel coin) {
        Intent intent = new Intent().putExtra("EXTRA_KEY", new WalletDetailActivity.Params(coin));
        return Robolectric.buildActivity(WalletDetailActivity.class, intent).setup().get();
    }

    /**
     * SHIB priced at 2e-05, with balanceInUSD as balance × price: 0 for shib(0.0) and 2e-05 for
     * shib(1.0).
     */
    static BalanceAndPriceModel shib(double balance) {
        return new BalanceAndPriceModel("SHIB", ETH_ADDRESS, balance, balance * 2e-05, 2e-05,
                "0x95aD61b0a150d79219dCF64E1E6Cc01f0B64C4cE", "SHIBA INU", CoinInfo.TokenStandard.ERC20, 18);
    }

    @Test
    public void tappingAnAssetOnTheHomeScreenOpensItsDetail() throws Exception {
        WalletActivity home = Robolectric.buildActivity(WalletActivity.class).setup().get();
        AssetAdapter assets = home.adapterLazy.getValue();
        // Waits until the server's SHIB balance is in the adapter, then scans for its row;
        // scrolling and idling make RecyclerView bind that row, so
        // findViewHolderForAdapterPosition returns a holder.
        waitFor(() -> assets.items.stream().anyMatch(item -> item.coin.equals("SHIB") && item.balance > 0));
        int row = 0;
        while (!assets.items.get(row).coin.equals("SHIB")) {
            row++;
        }
        home.binding.rcvAssets.scrollToPosition(row);
        shadowOf(Looper.getMainLooper()).idle();
        home.binding.rcvAssets.findViewHolderForAdapterPosition(row).itemView.performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        WalletDetailActivity detail = Robolectric.buildActivity(WalletDetailActivity.class, opened).setup().get();
        assertEquals("Shiba Inu", detail.binding.tvName.getText().toString());
        assertEquals("1000000.0 SHIB", detail.binding.tvAmount.getText().toString());
        // 1000000 SHIB at 2e-05 is worth 20, which is why the USD text starts with "$20".
        assertTrue(detail.binding.tvUsdAmount.getText().toString().startsWith("$20"));
        assertTrue(detail.binding.tvPrice.getText().toString().startsWith("$"));
        assertTrue(detail.binding.ivIcon.getDrawable() != null);
        assertTrue(detail.binding.tvReceive.hasOnClickListeners() && detail.binding.tvSend.hasOnClickListeners());
    }

    @Test
    public void pullToRefreshReloadsTheFiguresFromTheServer() throws Exception {
        WalletDetailActivity detail = open(shib(0.0));
        assertEquals("Shiba Inu", detail.binding.tvName.getText().toString());
        assertEquals("0.0 SHIB", detail.binding.tvAmount.getText().toString());

        pull(detail.binding.swipeRefresh);
        // The spinner turning off marks the end of the refresh, whether or not new figures came.
        waitFor(() -> !detail.binding.swipeRefresh.isRefreshing());
        assertEquals("1000000.0 SHIB", detail.binding.tvAmount.getText().toString());
        assertTrue(detail.binding.tvUsdAmount.getText().toString().startsWith("$20"));
    }

    @Test
    public void refreshOfATokenWithNoBalanceSourceStillStopsTheSpinner() throws Exception {
        BalanceAndPriceModel cake = new BalanceAndPriceModel("CAKE-BEP20", ETH_ADDRESS, 40.0, 100.0, 2.5,
                "0x0e09fabb73bd3ade0a17ecc321fd13a19e81ce82", "PancakeSwap Token", CoinInfo.TokenStandard.BEP20, 18);
        WalletDetailActivity detail = open(cake);
        pull(detail.binding.swipeRefresh);
        waitFor(() -> !detail.binding.swipeRefresh.isRefreshing());
        // This refresh brings no new figures, yet the spinner still stops and the given 40.0
        // remains.
        assertEquals("40.0 CAKE", detail.binding.tvAmount.getText().toString());
    }

    @Test
    public void refreshOfACoinWhoseChainNameIsHiddenKeepsItsFigures() throws Exception {
        // ETH's chain name in the balance request is a hidden blank string: the server finds no such chain.
        WalletDetailActivity detail = open(new BalanceAndPriceModel("ETH", ETH_ADDRESS, 0.5, 1500.0, 3000.0, "", "", null, 18));
        pull(detail.binding.swipeRefresh);
        waitFor(() -> !detail.binding.swipeRefresh.isRefreshing());
        // The 0.5 given in the model is still shown after the refresh.
        assertEquals("0.5 ETH", detail.binding.tvAmount.getText().toString());
    }

    @Test
    public void seeAllOpensTheFullListWhichStaysEmptyAndRefreshes() throws Exception {
        BalanceAndPriceModel usdt = new BalanceAndPriceModel("USDT-TRC20", TRX_ADDRESS, 1500.0, 1500.0, 1.0,
                "TR7NHqjeKQxGTCi8q8ZY4pL8otSzgjLj6t", "Tether USD", CoinInfo.TokenStandard.TRC20, 6);
        WalletDetailActivity detail = open(usdt);
        // Idling lets the history load run on the main looper before the list is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // The history load stops at its hidden blank coin name: the detail shows no transaction rows.
        assertEquals(null, detail.binding.recyclerView.getAdapter());

        detail.binding.tvSeeAll.performClick();
        Intent seeAll = shadowOf(detail).getNextStartedActivity();
        assertEquals(AllTransactionActivity.class.getName(), seeAll.getComponent().getClassName());
        AllTransactionActivity all = Robolectric.buildActivity(AllTransactionActivity.class, seeAll).setup().get();
        // The full list opens with zero rows; after a pull and one idle the spinner is off and the
        // count is still zero, so this refresh ends on the main thread.
        assertEquals(0, all.binding.rcvTransactions.getAdapter().getItemCount());

        pull(all.binding.swipeRefresh);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(all.binding.swipeRefresh.isRefreshing());
        assertEquals(0, all.binding.rcvTransactions.getAdapter().getItemCount());
    }

    @Test
    public void theServersTronHistoryShowsWholeCoinsAndARowOpensItsExplorerLink() throws Exception {
        List<TronTransactionHistoryItem> history = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> repository().getTronTransactionHistory(TRX_ADDRESS, continuation));
        // The history fetched from the server goes to the list screen as a Parcelable array under
        // EXTRA_TRANSACTIONS_KEY.
        Intent intent = new Intent().putExtra("EXTRA_TRANSACTIONS_KEY", history.toArray(new TronTransactionHistoryItem[0]));
        AllTransactionActivity all = Robolectric.buildActivity(AllTransactionActivity.class, intent).setup().get();
        RecyclerView list = all.binding.rcvTransactions;
        shadowOf(Looper.getMainLooper()).idle();
        // Rows show amounts in whole coins with their symbol, for example "1500.0 USDT" and "500.0
        // TRX".
        assertEquals("1500.0 USDT", HomeTest.text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tv_transfer_amount));
        assertEquals("500.0 TRX", HomeTest.text(list.findViewHolderForAdapterPosition(1).itemView, R.id.tv_transfer_amount));

        // Clicking a row starts an ACTION_VIEW Intent whose data is the transaction's explorer
        // link built from its hash.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent view = shadowOf(all).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://tronscan.org/#/transaction/3edeebb3c6dcc29750e71fe9a0597ef44e30b6179c3ac42ce0c9fca73b1a4e0b",
                view.getDataString());
    }

    @Test
    public void backArrowsCloseBothScreens() {
        WalletDetailActivity detail = open(shib(1.0));
        detail.binding.ivBack.performClick();
        assertTrue(detail.isFinishing());
        // AllTransactionActivity opened with no extra still wires its back arrow.
        AllTransactionActivity all = Robolectric.buildActivity(AllTransactionActivity.class).setup().get();
        all.binding.ivBack.performClick();
        assertTrue(all.isFinishing());
    }
}
