/*
 * Drives the settings and key-export screens through Robolectric. The settings test reaches
 * SettingsActivity through the intent WalletActivity starts, then clicks each target and reads the
 * intent that click started. The export tests save phrases in SecureWalletStore.instance before
 * building ExportKeysActivity, because the number of saved wallets decides whether a picker shows.
 * Ticking all three boxes enables continue, whose dialog lists the phrase as chips that are
 * readable only while the reveal view is held.
 */
package com.valrerel.securewallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.secure.freyawallet.R;
import com.valrerel.securewallet.activities.ExportKeysActivity;
import com.valrerel.securewallet.activities.SettingsActivity;
import com.valrerel.securewallet.activities.WalletActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.testing.WalletAppTest;
import app.ui2.ShuffledWordAdapter;
import app.wallet2.SecureWalletStore;

/** Settings' five targets, and revealing the saved phrase in export keys. */
public final class SettingsTest extends WalletAppTest {

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees what this click
     * started. A click that starts nothing gives null, unless an earlier intent was left unread.
     */
    static Intent clicked(SettingsActivity settings, int id) {
        settings.findViewById(id).performClick();
        return shadowOf(settings).getNextStartedActivity();
    }

    /**
     * Reads the adapter's words field, so no measure or layout pass is needed. Trimming makes a
     * masked chip read as "" and a revealed one as the bare word. The cast fails if the list uses
     * another adapter.
     */
    static List<String> chips(RecyclerView rcv) {
        List<String> words = new ArrayList<>();
        for (ShuffledWordAdapter.ShuffledWord word : ((ShuffledWordAdapter) rcv.getAdapter()).words) {
            words.add(word.word.text.trim());
        }
        return words;
    }

    @Test
    public void eachSettingsTargetDoesItsJob() {
        WalletActivity home = Robolectric.buildActivity(WalletActivity.class).setup().get();
        home.binding.tvSettings.performClick();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals(ExportKeysActivity.class.getName(), clicked(settings, R.id.tv_export_keys).getComponent().getClassName());
        Intent terms = clicked(settings, R.id.tv_terms);
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertEquals("https://www.wallet-vendor.example/terms", terms.getDataString());
        assertEquals("https://twitter.com/example_wallet", clicked(settings, R.id.tv_twitter).getDataString());
        // The second link's address is a hidden blank string: the browser is asked to open an empty address.
        Intent second = clicked(settings, R.id.tv_privacy);
        assertEquals(Intent.ACTION_VIEW, second.getAction());
        assertEquals("", second.getDataString());
        settings.findViewById(R.id.iv_back).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void heldRevealShowsTheChosenWalletsPhraseOnceAllBoxesAreTicked() {
        // The phrase is saved before buildActivity because the activity reads the saved wallets
        // while it sets up; with exactly one wallet it preselects it.
        SecureWalletStore.instance.addWords(Arrays.asList(DEMO.split(" ")));
        ExportKeysActivity export = Robolectric.buildActivity(ExportKeysActivity.class).setup().get();
        // The only wallet is preselected and its picker hidden.
        assertEquals(View.GONE, export.binding.textInputWallets.getVisibility());
        export.binding.checkbox1.performClick();
        export.binding.checkbox2.performClick();
        // Continue turns on only once all three boxes are ticked, not after two.
        assertFalse(export.binding.btnContinue.isEnabled());
        export.binding.checkbox3.performClick();
        assertTrue(export.binding.btnContinue.isEnabled());

        export.binding.btnContinue.performClick();
        // Advances the main looper's clock by one second, so work posted with a delay up to that
        // length runs before the latest dialog is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RecyclerView rcv = dialog.findViewById(R.id.rcv);
        View reveal = dialog.findViewById(R.id.tv_reveal);
        assertEquals(13, chips(rcv).size());
        assertEquals("", chips(rcv).get(0));

        // dispatchTouchEvent reaches the view's touch handling, which performClick would bypass. A
        // DOWN event with no UP models a finger still held on the view.
        reveal.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(Arrays.asList(DEMO.split(" ")), chips(rcv));
        reveal.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals("", chips(rcv).get(0));

        dialog.findViewById(R.id.tvDone).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void withSeveralWalletsContinueWaitsForAPickAndAPickUnticksTheBoxes() {
        SecureWalletStore.instance.addWords(Arrays.asList(DEMO.split(" ")));
        SecureWalletStore.instance.addWords(Arrays.asList("legal winner thank year wave sausage worth useful legal winner thank yellow".split(" ")));
        ExportKeysActivity export = Robolectric.buildActivity(ExportKeysActivity.class).setup().get();
        assertEquals(View.VISIBLE, export.binding.textInputWallets.getVisibility());
        export.binding.checkbox1.performClick();
        export.binding.checkbox2.performClick();
        export.binding.checkbox3.performClick();
        // No wallet picked yet: continue opens nothing.
        export.binding.btnContinue.performClick();
        assertEquals(null, ShadowDialog.getLatestDialog());

        // Calls the drop-down's item listener directly with no parent or view, picking position 1,
        // the second entry. The asserts show that this becomes the label "Wallet 2" and walletId
        // 2, one above the position.
        export.binding.tvWallet.getOnItemClickListener().onItemClick(null, null, 1, 1);
        assertEquals("Wallet 2", export.binding.tvWallet.getText().toString());
        assertEquals(Integer.valueOf(2), export.walletId);
        // Changing the wallet clears the ticks and disables continue, so the confirmations must be
        // given again for the new choice.
        assertFalse(export.binding.checkbox1.isChecked());
        assertFalse(export.binding.btnContinue.isEnabled());
    }
}
