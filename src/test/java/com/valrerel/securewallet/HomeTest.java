/*
 * Robolectric tests that drive WalletActivity after seeding wallets into SecureWalletStore, then
 * read pager pages and asset rows straight off the laid-out RecyclerViews. Loading runs in the
 * background, so each test polls through CoinDetailTest.waitFor until the figures it needs appear.
 * The expected dollar figures come from the balances and prices held by the test server's ledger.
 * Some tests change that ledger through server.ledger(), or stop the server, before pulling to
 * refresh. openHome writes the biometric preference before building the screen.
 * theBiometricOptInIsOfferedOnceAndStoresTheChoice skips that write so that its dialog appears.
 */
package com.valrerel.securewallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.secure.freyawallet.R;
import com.valrerel.securewallet.activities.AddTokenActivity;
import com.valrerel.securewallet.activities.CreateRestoreWalletActivity;
import com.valrerel.securewallet.activities.LoginRegisterActivity;
import com.valrerel.securewallet.activities.MainActivity;
import com.valrerel.securewallet.activities.SettingsActivity;
import com.valrerel.securewallet.activities.WalletActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.stream.Collectors;

import app.model.BalanceAndPriceModel;
import app.model.CustomTokenModel;
import app.model.UserInfo;
import app.onboarding.ui.CongratFragment;
import app.onboarding.ui.RestoreFragment;
import app.repository.AssetsRepository;
import app.testing.WalletAppTest;
import app.wallet2.SecureWalletStore;
import app.wallet2.WalletRegistry;
import stubserver.StubServer;

/** The home screen against the stand-in server: wallet pages, assets, refresh, adding a wallet, its buttons. */
@Config(qualifiers = "w411dp-h2000dp")
public final class HomeTest extends WalletAppTest {
    /**
     * Recovery phrase for a second wallet; the pager test expects that wallet's page to total
     * $0.00 on the server.
     */
    static final String SECOND = "legal winner thank year wave sausage worth useful legal winner thank yellow";
    /**
     * The first wallet's Ethereum address: the refresh test sets its ledger balance, and the pager
     * tests compare the shown ETH row's address with it to tell which wallet the asset list
     * belongs to.
     */
    static final String ETH_ADDRESS = "0x9858EfFD232B4033E47d90003D41EC34EcaEda94";
    /**
     * Used only as the owning address of the WIN-TRC20 token model added in
     * eachButtonOpensItsScreen.
     */
    static final String TRX_ADDRESS = "TUEZSdKsoDHQMeZwihtdoBiN46zxhGWYdH";

    /**
     * Phrases are added in order, so the first becomes Wallet 1. With no arguments no wallet is
     * added here, which stakingAsksToSignIn relies on. setup() returns once the activity is
     * resumed, but assets are still loading, so callers must wait before reading them.
     */
    static WalletActivity openHome(String... phrases) {
        for (String phrase : phrases) {
            // The phrase is split on single spaces into its word list, so it must not hold double
            // spaces.
            SecureWalletStore.instance.addWords(Arrays.asList(phrase.split(" ")));
        }
        // Written before the activity is built: without this value its setup shows the biometric
        // dialog, as the opt-in test shows.
        SecureWalletStore.instance.prefs.edit().putBoolean("com.example.app.BIOMETRIC_SETUP_VALUE_v3", false).apply();
        return Robolectric.buildActivity(WalletActivity.class).setup().get();
    }

    /**
     * Linear scan of the adapter's items for the first whose symbol matches. It returns null while
     * that coin has not loaded yet, so waitFor lambdas check for null before reading fields.
     */
    static BalanceAndPriceModel shown(WalletActivity home, String coin) {
        for (BalanceAndPriceModel item : home.adapterLazy.getValue().items) {
            if (item.coin.equals(coin)) return item;
        }
        return null;
    }

    /**
     * A RecyclerView only binds rows near the viewport, so the list is scrolled to the position
     * and the main looper idled to run layout. Without this, findViewHolderForAdapterPosition
     * returns null and the call throws NullPointerException.
     */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Throws ClassCastException if the id names a view that is not a TextView.
     */
    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** A pager page's text, or null while the page is not laid out. */
    static String page(RecyclerView pages, int position, int id) {
        // Unlike row, this does not scroll, so waitFor loops keep calling it until the page has a
        // bound holder.
        RecyclerView.ViewHolder holder = pages.findViewHolderForAdapterPosition(position);
        return holder == null ? null : text(holder.itemView, id);
    }

    @Test
    public void onePagePerWalletWithItsTotalAndSwipingSelectsAWallet() throws Exception {
        // Two wallets give three pages: one per wallet plus the add-wallet page that the restore
        // test clicks at position 1 when only one wallet exists.
        WalletActivity home = openHome(DEMO, SECOND);
        // Child 0 of a ViewPager2 is its internal RecyclerView, whose holders carry the page
        // views.
        RecyclerView pages = (RecyclerView) home.binding.walletViewpager.getChildAt(0);
        // ETH 1.5 x 3000 + BSC 2 x 600 + FDC 1000 x 0.05 + TRX 500 x 0.12 + SHIB 1e6 x 2e-5 + USDT-TRC20 1500
        CoinDetailTest.waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getItemCount() == 3
                && "$7,330.00".equals(page(pages, 0, R.id.tv_balance)));
        assertEquals("Wallet 1", page(pages, 0, R.id.tv_name));
        assertEquals("Wallet 2", page(pages, 1, R.id.tv_name));
        assertEquals("$0.00", page(pages, 1, R.id.tv_balance));
        // Wallet ids start at 1, and the first wallet is selected on start.
        assertEquals(1, home.walletViewModel.selectedWalletId);

        // Switching without smooth scrolling lets a single idle deliver the page-change callback
        // that updates both the view model and WalletRegistry.
        home.binding.walletViewpager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, home.walletViewModel.selectedWalletId);
        assertEquals(2, WalletRegistry.selectedWalletId);
        // After the switch, the list shows the second wallet's coins: ETH holds nothing and
        // belongs to another address.
        assertEquals(0.0, shown(home, "ETH").balance, 0.0);
        assertFalse(shown(home, "ETH").wallet.equals(ETH_ADDRESS));
    }

    /**
     * Symbols in adapter order with duplicates kept, so tests can compare the list's size with its
     * distinct size.
     */
    static List<String> coins(WalletActivity home) {
        return home.adapterLazy.getValue().items.stream().map(item -> item.coin).collect(Collectors.toList());
    }

    @Test
    public void afterARestartEachWalletListsEachCoinOnceAndItsTotalIsTheirSum() throws Exception {
        // The first activity only serves to run the initial refresh that saves coins; the checks
        // are made on a second start.
        WalletActivity first = openHome(DEMO, SECOND);
        AssetsRepository repository = first.walletViewModel.getAssetsRepository();
        // The refresh saves each coin it fetched for both wallets; the next start lists the saved coins.
        CoinDetailTest.waitFor(() -> {
            // onWorker's checked exception is rethrown as AssertionError because the waitFor
            // lambda cannot throw it; 12 saved coins is the count once both wallets' refreshes are
            // stored.
            try {
                return onWorker(repository::getCoins).size() == 12;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        // Built without an intent, like a fresh launch that lists the coins saved by the first
        // run.
        WalletActivity again = Robolectric.buildActivity(WalletActivity.class).setup().get();
        RecyclerView pages = (RecyclerView) again.binding.walletViewpager.getChildAt(0);
        CoinDetailTest.waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getItemCount() == 3
                && "$7,330.00".equals(page(pages, 0, R.id.tv_balance)) && shown(again, "ETH") != null);
        List<String> coins = coins(again);
        // The list is passed as the failure message; seven entries with seven distinct symbols
        // means saved and fetched coins were not both listed.
        assertEquals(coins.toString(), 7, coins.size());
        assertEquals(7, new HashSet<>(coins).size());
        // The rows' USD values add up to the page total: 4500 + 1200 + 50 + 60 + 20 + 1500 = 7330.
        // The tolerance allows for floating-point summation.
        assertEquals(7330.0, again.adapterLazy.getValue().items.stream().mapToDouble(item -> item.balanceInUSD).sum(), 1e-9);

        again.binding.walletViewpager.setCurrentItem(1, false);
        // Waits until the ETH row no longer carries the first wallet's address, that is, until the
        // second wallet's coins have replaced the list.
        CoinDetailTest.waitFor(() -> !shown(again, "ETH").wallet.equals(ETH_ADDRESS));
        assertEquals(coins(again).toString(), 7, new HashSet<>(coins(again)).size());
        assertEquals(7, coins(again).size());
    }

    @Test
    public void assetsShowTheServersFiguresAndPullToRefreshUpdatesThem() throws Exception {
        WalletActivity home = openHome(DEMO);
        CoinDetailTest.waitFor(() -> shown(home, "ETH") != null && shown(home, "ETH").balance == 1.5);
        // The row's adapter position is taken from the model's index in the item list.
        View eth = row(home.binding.rcvAssets, home.adapterLazy.getValue().items.indexOf(shown(home, "ETH")));
        assertEquals("Ethereum", text(eth, R.id.tv_name));
        assertEquals("1.5 ETH", text(eth, R.id.tv_balance));
        // 1.5 ETH at $3,000 gives $4,500.00.
        assertEquals("$4,500.00", text(eth, R.id.tv_usd_amount));
        assertEquals("$3,000.00", text(eth, R.id.tv_price));
        assertTrue(((ImageView) eth.findViewById(R.id.iv_icon)).getDrawable() != null);
        assertEquals(1500.0, shown(home, "USDT-TRC20").balance, 0.0);
        View shib = row(home.binding.rcvAssets, home.adapterLazy.getValue().items.indexOf(shown(home, "SHIB")));
        // A price below a cent is shown with its significant digits rather than rounded to $0.00.
        assertEquals("$0.00002", text(shib, R.id.tv_price));

        // Only the server's balance changes; the screen keeps 1.5 until a refresh fetches it
        // again.
        server.ledger().setBalance("ETH", ETH_ADDRESS, "2.25");
        CoinDetailTest.pull(home.binding.swipeRefresh);
        // Waits for both the new balance and the spinner stopping, so the refresh has fully ended.
        CoinDetailTest.waitFor(() -> shown(home, "ETH").balance == 2.25 && !home.binding.swipeRefresh.isRefreshing());
        // 2.25 ETH × $3,000 = $6,750.
        assertEquals(6750.0, shown(home, "ETH").balanceInUSD, 0.0);
    }

    @Test
    public void pullToRefreshWithTheServerDownStopsTheSpinnerAndKeepsTheFigures() throws Exception {
        WalletActivity home = openHome(DEMO);
        CoinDetailTest.waitFor(() -> shown(home, "ETH") != null && shown(home, "ETH").balance == 1.5);
        // From here on, the app's requests go to a server that no longer answers.
        server.stop();
        server = new StubServer(0); // a fresh one for the teardown; the app still calls the stopped one

        CoinDetailTest.pull(home.binding.swipeRefresh);
        // The failed refresh must still clear the spinner, or this wait runs out.
        CoinDetailTest.waitFor(() -> !home.binding.swipeRefresh.isRefreshing());
        // The figures from the first load stay in place after the failure.
        assertEquals(1.5, shown(home, "ETH").balance, 0.0);
    }

    @Test
    public void theAddWalletPageLeadsThroughRestoreBackToTheHomeScreenWithTheNewWallet() throws Exception {
        WalletActivity home = openHome(DEMO);
        RecyclerView pages = (RecyclerView) home.binding.walletViewpager.getChildAt(0);
        // With one wallet there are two pages, and position 1 is the add-wallet page; waiting for
        // its holder makes the click below possible.
        CoinDetailTest.waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getItemCount() == 2
                && pages.findViewHolderForAdapterPosition(1) != null);
        // Clicking the add-wallet page starts MainActivity, the same entry screen used for
        // onboarding.
        pages.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent entry = shadowOf(home).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), entry.getComponent().getClassName());
        // Each later screen is built from the intent the previous one started, following the
        // user's path.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, entry).setup().get();
        main.findViewById(R.id.btn_restore_wallet).performClick();
        CreateRestoreWalletActivity restore = Robolectric.buildActivity(CreateRestoreWalletActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // Lets the restore screen's first fragment transaction run before it is read.
        OnboardingTest.settle();
        RestoreFragment phrase = (RestoreFragment) OnboardingTest.shown(restore);
        phrase.binding.etPhrase.setText(SECOND);
        phrase.binding.btnContinue.performClick();
        OnboardingTest.settle();
        ((CongratFragment) OnboardingTest.shown(restore)).binding.btnContinue.performClick();

        // Finishing onboarding returns to WalletActivity rather than ending.
        Intent back = shadowOf(restore).getNextStartedActivity();
        assertEquals(WalletActivity.class.getName(), back.getComponent().getClassName());
        WalletActivity again = Robolectric.buildActivity(WalletActivity.class, back).setup().get();
        RecyclerView newPages = (RecyclerView) again.binding.walletViewpager.getChildAt(0);
        // The restored phrase appears as a second page named Wallet 2.
        CoinDetailTest.waitFor(() -> "Wallet 2".equals(page(newPages, 1, R.id.tv_name)));
    }

    @Test
    public void eachButtonOpensItsScreen() throws Exception {
        WalletActivity home = openHome(DEMO);
        CoinDetailTest.waitFor(() -> shown(home, "ETH") != null);
        // The logout icon stays hidden while no one is signed in.
        assertEquals(View.GONE, home.binding.ivLogout.getVisibility());

        home.binding.tvSettings.performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        home.binding.tvAddToken.performClick();
        Intent addToken = shadowOf(home).getNextStartedActivity();
        assertEquals(AddTokenActivity.class.getName(), addToken.getComponent().getClassName());
        // Token model with TRC20 standard and 6 decimals, owned by TRX_ADDRESS.
        BalanceAndPriceModel win = new BalanceAndPriceModel("WIN-TRC20", TRX_ADDRESS, 0.0, 0.0, 0.0,
                "TLa2f6VPqDgRE67v1736s7bJ8Ray5wYjU7", "WINkLink", CoinInfo.TokenStandard.TRC20, 6);
        // Delivers the result as if AddTokenActivity had returned a CustomTokenModel under
        // EXTRA_RESULT_DATA.
        shadowOf(home).receiveResult(addToken, Activity.RESULT_OK,
                new Intent().putExtra("EXTRA_RESULT_DATA", new CustomTokenModel(win, 1)));
        // The 1000.0 balance is what the server reports for the new token, showing that the screen
        // fetched it after adding the row.
        CoinDetailTest.waitFor(() -> shown(home, "WIN-TRC20") != null && shown(home, "WIN-TRC20").balance == 1000.0);

        home.binding.tvVpn.performClick();
        // The next started intent is the permission request; returning RESULT_OK grants it.
        Intent permission = shadowOf(home).getNextStartedActivity();
        shadowOf(home).receiveResult(permission, Activity.RESULT_OK, null);
        // The connection is not made at once but only after main-looper time passes.
        assertFalse(home.connected);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One second of looper time is enough for the connection to be reported.
        assertTrue(home.connected);
        home.binding.tvVpn.performClick();
        // A second click disconnects at once.
        assertFalse(home.connected);

        // The staking check looks for a coin whose name is a hidden blank string; with a wallet's
        // assets loaded it finds none and throws, so neither login nor staking opens.
        assertThrows(NoSuchElementException.class, () -> home.binding.tvStaking.performClick());
        // The exception stopped the click before any activity was started.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void stakingAsksToSignInAndLogOutShowsOnlyWhenSignedIn() {
        // No wallet saved yet: there are no assets for the staking check to look through.
        WalletActivity home = openHome();
        // No wallet, so the staking check has nothing to throw on; signed out, it opens the login
        // screen.
        home.binding.tvStaking.performClick();
        assertEquals(LoginRegisterActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Credentials saved to the store are read by the next WalletActivity built, which then
        // shows the logout icon.
        SecureWalletStore.instance.saveCredentials(new UserInfo("demo@wallet.test", "1", "token"));
        WalletActivity signedIn = Robolectric.buildActivity(WalletActivity.class).setup().get();
        assertEquals(View.VISIBLE, signedIn.binding.ivLogout.getVisibility());
        // Logging out hides the icon and clears the view model's signed-in state.
        signedIn.binding.ivLogout.performClick();
        assertEquals(View.GONE, signedIn.binding.ivLogout.getVisibility());
        assertFalse(signedIn.walletViewModel.isLoggedIn());
    }

    @Test
    public void theBiometricOptInIsOfferedOnceAndStoresTheChoice() {
        // Unlike openHome, no biometric preference is written, so setup offers the dialog.
        SecureWalletStore.instance.addWords(Arrays.asList(DEMO.split(" ")));
        Robolectric.buildActivity(WalletActivity.class).setup();
        // getLatestDialog returns the last dialog shown in this test.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button stores true under the same key that openHome sets to false.
        assertTrue(SecureWalletStore.instance.prefs.getBoolean("com.example.app.BIOMETRIC_SETUP_VALUE_v3", false));
        assertEquals("Next time when you try to open wallet we will ask you for authentication...",
                ShadowToast.getTextOfLatestToast());

        // The second start finds the stored choice and shows no new dialog.
        Robolectric.buildActivity(WalletActivity.class).setup();
        Dialog latest = ShadowDialog.getLatestDialog();
        // Still the same dialog object, proving none was shown on the second start.
        assertSame(dialog, latest);
    }
}
