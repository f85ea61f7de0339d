/*
 * Exercises the staking flow against the server object that WalletAppTest provides, with the demo
 * phrase saved and its account logged in before every test. StakingActivity is built from a
 * hand-made intent carrying a map from wallet id to assets. submit refills the amount and referral
 * fields and presses continue on the same screen, so one activity can take several inputs in turn.
 * Accepted stakes go on to StakingDetailActivity and are checked in the server's ledger. The
 * history tests seed a stake with createStake and read the rows after forcing a layout.
 */
package com.valrerel.securewallet;

import static com.valrerel.securewallet.AccountTest.DEMO_EMAIL;
import static com.valrerel.securewallet.AccountTest.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.secure.freyawallet.R;
import com.valrerel.securewallet.activities.StakingActivity;
import com.valrerel.securewallet.activities.StakingDetailActivity;
import com.valrerel.securewallet.activities.StakingHistoryActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.NoSuchElementException;

import app.model.BalanceAndPriceModel;
import app.staking.StakingData;
import app.testing.WalletAppTest;
import app.wallet2.SecureWalletStore;

/** Stake with a referral code, see the stake in the history and unstake it, against the stand-in server. */
public final class StakingTest extends WalletAppTest {
    /**
     * Every asset built by asset names this as its wallet, and the ledger balances below are read
     * at the same address.
     */
    static final String TRON = "TUEZSdKsoDHQMeZwihtdoBiN46zxhGWYdH";
    @Before
    public void logInWithDemoWallet() throws Exception {
        SecureWalletStore.instance.addWords(Arrays.asList(DEMO.split(" ")));
        logIn(DEMO_EMAIL, "password123");
    }

    /**
     * The balance is passed twice beside a fixed 1.0, so the assets in these tests differ only by
     * coin, balance and contract.
     */
    static BalanceAndPriceModel asset(String coin, double balance, String contract) {
        return new BalanceAndPriceModel(coin, TRON, balance, balance, 1.0, contract, coin, null, 6);
    }

    /** The staking screen as the home screen's intent opens it: wallet id -> that wallet's assets. */
    static StakingActivity openStaking(double trx, Integer... walletIds) {
        // Each listed wallet id gets its own list holding TRX at the given balance and 1500
        // USDT-TRC20. For example, openStaking(500, 1, 2) builds two wallets with identical
        // assets, which is what triggers the wallet-choice check.
        HashMap<Integer, ArrayList<BalanceAndPriceModel>> wallets = new HashMap<>();
        for (Integer id : walletIds) {
            wallets.put(id, new ArrayList<>(Arrays.asList(asset("TRX", trx, ""),
                    asset("USDT-TRC20", 1500, "TR7NHqjeKQxGTCi8q8ZY4pL8otSzgjLj6t"))));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StakingActivity.class);
        intent.putExtra("EXTRA_ASSETS_KEY", wallets);
        return Robolectric.buildActivity(StakingActivity.class, intent).setup().get();
    }

    static void submit(StakingActivity staking, String amount, String referral) {
        staking.binding.amountInput.setText(amount);
        staking.binding.etRefer.setText(referral);
        staking.binding.tvContinue.performClick();
    }

    @Test
    public void stakeWithAValidReferralCodeSendsTheAmountToThePool() {
        StakingActivity staking = openStaking(500, 1);
        submit(staking, "100", "WELCOME10");
        // The referral code is checked through a server call, so the test waits for it. peek
        // leaves the intent queued for the get that follows.
        waitFor(() -> shadowOf(staking).peekNextStartedActivity() != null);
        Intent toDetail = shadowOf(staking).getNextStartedActivity();
        assertEquals(100.0, ((StakingData) toDetail.getParcelableExtra("EXTRA_STAKING_DATA_KEY")).amount, 0);

        StakingDetailActivity detail = Robolectric.buildActivity(StakingDetailActivity.class, toDetail).setup().get();
        assertEquals("100.0 USDT", detail.getBinding().tvBalance.getText().toString());
        detail.getBinding().tvStaking.performClick();
        waitFor(detail::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        // The explorer link is the transaction id alone: the coin name that picks the explorer is a hidden blank string.
        Intent link = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertTrue(link.getDataString().matches("[0-9a-f]{64}"));
        // compareTo ignores scale, but equals does not. The ledger's balance carries the asset's
        // decimals as its scale, so 1500 - 100 comes back as, for example, 1400.000000 with six
        // decimals, which equals would not match with 1400.
        assertEquals(0, new BigDecimal("1400").compareTo(server.ledger().balance("USDT-TRC20", TRON)));
        assertEquals(0, new BigDecimal("100").compareTo(server.ledger().balance("USDT-TRC20", server.stakingAddress())));

        // Delivers RESULT_OK to the staking screen as the detail screen's answer, after which the
        // staking screen finishes itself.
        shadowOf(staking).receiveResult(toDetail, Activity.RESULT_OK, null);
        assertTrue(staking.isFinishing());
    }

    @Test
    public void historyListsTheStakesAndRefreshDoesNotRepeatThem() {
        server.createStake(DEMO_EMAIL, "100", TRON);
        StakingHistoryActivity history = openHistory();
        RecyclerView rows = history.binding.rcv;
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        // A refresh must replace the list rather than append to it, so once its progress bar hides
        // the count is still one.
        history.binding.tvRefresh.performClick();
        waitFor(() -> history.binding.progressbar.getVisibility() != View.VISIBLE);
        assertEquals(1, rows.getAdapter().getItemCount());
        // measure(0, 0) passes UNSPECIFIED specs and the layout gives a 1000 by 2000 area, so the
        // RecyclerView creates row views. Without this, getChildAt(0) has no row to return.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        assertEquals("100", OnboardingTest.text(rows.getChildAt(0), R.id.tv_amount));
        assertEquals(TRON, OnboardingTest.text(rows.getChildAt(0), R.id.tv_sender));
    }

    @Test
    public void unstakeRemovesTheRowAndShowsTheServersMessage() {
        server.createStake(DEMO_EMAIL, "100", TRON);
        StakingHistoryActivity history = openHistory();
        RecyclerView rows = history.binding.rcv;
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        rows.getChildAt(0).findViewById(R.id.tv_unstake).performClick();
        waitFor(() -> rows.getAdapter().getItemCount() == 0);
        // The toast is posted to the main looper, so the looper is idled before the toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Stake 1 withdrawn", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void stakingRefusesWithTheCodesMessages() {
        StakingActivity twoWallets = openStaking(500, 1, 2);
        submit(twoWallets, "100", "WELCOME10");
        assertEquals("First Select Your Wallet", ShadowToast.getTextOfLatestToast());

        StakingActivity staking = openStaking(500, 1);
        submit(staking, "0", "WELCOME10");
        assertEquals("Amount Must Be More Than 0", ShadowToast.getTextOfLatestToast());
        // 5000 exceeds both the 1500 USDT and the 500 TRX, so the balance check fails whichever
        // asset it compares.
        submit(staking, "5000", "WELCOME10");
        assertEquals("Amount Must Be Less Than Or Equal To Your Balance", ShadowToast.getTextOfLatestToast());
        submit(staking, "100", "");
        assertEquals("Please Enter Referral code", ShadowToast.getTextOfLatestToast());
        submit(staking, "100", "NOPE");
        // A wrong code is rejected only after the server answers. The screen then neither finishes
        // nor starts another screen.
        waitFor(() -> "Invalid referral code".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(staking.isFinishing());
        assertEquals(null, shadowOf(staking).peekNextStartedActivity());

        // "Max" looks for a coin whose name is a hidden blank string: none matches, so the tap throws.
        try {
            staking.binding.tvMaxAmount.performClick();
            fail("max filled an amount");
        } catch (NoSuchElementException expected) {
        }

        // 3 TRX fails where 500 passes, even though 1500 USDT covers the amount, so a stake also
        // needs enough TRX. A wallet with no TRX entry at all gets the same message.
        StakingActivity poor = openStaking(3, 1);
        submit(poor, "100", "WELCOME10");
        assertEquals("Insufficient TRX Balance", ShadowToast.getTextOfLatestToast());
        StakingActivity noTron = openStaking(500, 1);
        noTron.walletAssets.removeIf(asset -> asset.coin.equals("TRX"));
        submit(noTron, "100", "WELCOME10");
        assertEquals("Insufficient TRX Balance", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Opens history the way a user does: through the staking screen's history button and the
     * intent it starts.
     */
    static StakingHistoryActivity openHistory() {
        StakingActivity staking = openStaking(500, 1);
        staking.binding.vgHistory.performClick();
        return Robolectric.buildActivity(StakingHistoryActivity.class, shadowOf(staking).getNextStartedActivity()).setup().get();
    }
}
