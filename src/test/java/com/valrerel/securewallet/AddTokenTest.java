/*
 * Adds custom tokens through AddTokenActivity as the home screen opens it, one contract at each of
 * three network positions. Each addition is checked through the lookup, the saved record and the
 * token's presence in a new home screen's asset list. The @Before stores the demo phrase as a
 * wallet and sets the biometric-setup preference to false before any screen starts. The lookup
 * runs on the server while waitFor turns the main looper, and its result fills the symbol field.
 */
package com.valrerel.securewallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.valrerel.securewallet.activities.AddTokenActivity;
import com.valrerel.securewallet.activities.WalletActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import app.model.CustomTokenModel;
import app.repository.AssetsRepository;
import app.testing.WalletAppTest;
import app.wallet2.AssetAdapter;
import app.wallet2.SecureWalletStore;

/** Adding a custom token by its contract on each network. */
public final class AddTokenTest extends WalletAppTest {

    @Before
    public void saveDemoWallet() {
        SecureWalletStore.instance.addWords(Arrays.asList(DEMO.split(" ")));
        SecureWalletStore.instance.prefs.edit().putBoolean("com.example.app.BIOMETRIC_SETUP_VALUE_v3", false).apply();
    }

    /** Home -> add token: picks wallet 1 and the network at position, types the contract, waits for the token, saves. */
    static CustomTokenModel addFromHome(WalletActivity home, int network, String contract, String symbol) throws InterruptedException {
        home.binding.tvAddToken.performClick();
        // Home starts add-token for a result with request code 4673; the captured Intent is used
        // again when the result is handed back.
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(4673, started.requestCode);
        AddTokenActivity add = Robolectric.buildActivity(AddTokenActivity.class, started.intent).setup().get();
        // The dropdowns' item listeners are called directly: position 0 picks the first wallet,
        // and the network takes the given position (0, 1 or 2 in these tests).
        add.binding.tvWallet.getOnItemClickListener().onItemClick(null, null, 0, 0);
        add.binding.tvNetwork.getOnItemClickListener().onItemClick(null, null, network, network);
        add.binding.etContract.setText(contract);
        // The symbol field fills only when the lookup's TokenData reaches the screen, so waiting
        // on it waits for the server.
        waitFor(() -> add.binding.etSymbol.getText().length() > 0);
        assertEquals(symbol, add.binding.etSymbol.getText().toString());
        add.binding.tvSave.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // receiveResult hands add-token's result to home by hand, so home handles the new token as
        // it would after a real return.
        shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        // The saved CustomTokenModel comes back as a Parcelable in the result Intent under
        // EXTRA_RESULT_DATA.
        return shadowOf(add).getResultIntent().getParcelableExtra("EXTRA_RESULT_DATA");
    }

    @Test
    public void aContractOnEachNetworkIsLookedUpSavedAndListedAfterARestart() throws InterruptedException {
        WalletActivity home = Robolectric.buildActivity(WalletActivity.class).setup().get();
        CustomTokenModel latx = addFromHome(home, 0, "0x3f09976cd30a7f299dbf720d25b8ae508129764b", "LATX-ERC20");
        assertEquals(1, latx.walletId);
        assertEquals("LATX", latx.balanceAndPriceModel.name);
        assertEquals(18, latx.balanceAndPriceModel.decimal);
        assertEquals(300.0, latx.balanceAndPriceModel.balance, 0.0);
        addFromHome(home, 1, "0x0e09fabb73bd3ade0a17ecc321fd13a19e81ce82", "CAKE-BEP20");
        addFromHome(home, 2, "TLa2f6VPqDgRE67v1736s7bJ8Ray5wYjU7", "WIN-TRC20");

        AssetsRepository repository = repository();
        // The store may finish saving on another thread, so the test polls it until all three
        // tokens are there before it opens a new home screen.
        waitFor(() -> {
            try {
                return onWorker(repository::getCustomTokens).size() == 3;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        WalletActivity restarted = Robolectric.buildActivity(WalletActivity.class).setup().get();
        AssetAdapter assets = restarted.adapterLazy.getValue();
        // The new WalletActivity loads the tokens again; seeing the third contract in its adapter
        // shows the token outlived the first screen.
        waitFor(() -> assets.items.stream().anyMatch(item -> item.contract.equals("TLa2f6VPqDgRE67v1736s7bJ8Ray5wYjU7")));
    }

    @Test
    public void missingWalletOrNetworkIsSaidAndSavingWithoutATokenCancels() {
        AddTokenActivity add = Robolectric.buildActivity(AddTokenActivity.class).setup().get();
        add.binding.etContract.setText("0x3f09976cd30a7f299dbf720d25b8ae508129764b");
        shadowOf(Looper.getMainLooper()).idle();
        // Changing the contract with no wallet chosen gives the first toast; once a wallet is
        // picked, the missing network gives the second.
        assertEquals("please select wallet", ShadowToast.getTextOfLatestToast());
        add.binding.tvWallet.getOnItemClickListener().onItemClick(null, null, 0, 0);
        add.binding.etContract.setText("0x3f09976cd30a7f299dbf720d25b8ae508129764b");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("please select network", ShadowToast.getTextOfLatestToast());
        add.binding.tvSave.performClick();
        // With no token looked up, saving finishes the screen with RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(add).getResultCode());
        assertTrue(add.isFinishing());
    }
}
