/*
 * Covers app start-up and phrase storage. The first test follows the manifest's launcher intent to
 * the first screen and lets its delayed work run. It then builds MainActivity from the intent that
 * screen started and checks the intro pager. The other tests first save phrases in
 * SecureWalletStore.instance: a saved wallet sends MainActivity on to passcode entry, and a fresh
 * store instance reads the phrases back.
 */
package com.valrerel.securewallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.secure.freyawallet.R;
import com.valrerel.securewallet.activities.EnterPasscodeActivity;
import com.valrerel.securewallet.activities.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import app.testing.WalletAppTest;
import app.ui2.PhraseParam;
import app.wallet2.SecureWalletStore;

public final class StartTest extends WalletAppTest {
    /**
     * Twelve words: eleven "abandon" followed by "about".
     */
    static final List<String> PHRASE = Arrays.asList(("abandon abandon abandon abandon abandon abandon abandon abandon"
            + " abandon abandon abandon about").split(" "));

    @Test
    public void launcherReachesEntryScreenWithIntroPages() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The first screen is found from the manifest's launcher entry rather than named, so the
        // test follows whatever activity is declared there.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Two seconds of main-looper time let a delayed hand-off run before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(4, ((ViewPager2) main.findViewById(R.id.vpIntro)).getAdapter().getItemCount());
        assertEquals(4, ((TabLayout) main.findViewById(R.id.tlIndicator)).getTabCount());
        assertTrue(main.findViewById(R.id.btn_new_wallet).hasOnClickListeners());
        assertTrue(main.findViewById(R.id.btn_restore_wallet).hasOnClickListeners());
        assertFalse(main.isFinishing());
    }

    @Test
    public void savedWalletForwardsToPasscodeEntry() {
        SecureWalletStore.instance.addWords(PHRASE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(EnterPasscodeActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storeKeepsPhrasesEncryptedAcrossRestart() throws Exception {
        SecureWalletStore.instance.addWords(PHRASE);
        // An entry of only three words is still stored, as the size of 2 below shows, and ids
        // follow the order of insertion.
        SecureWalletStore.instance.addWords(PHRASE.subList(0, 3));

        // A fresh store over the same application reads back what the shared instance wrote, as it
        // would after a restart.
        List<PhraseParam> words = new SecureWalletStore(RuntimeEnvironment.getApplication(), null).getWords();
        assertEquals(2, words.size());
        assertEquals(1, words.get(0).id);
        assertEquals(PHRASE, words.get(0).phrases);
        assertEquals(2, words.get(1).id);
        SharedPreferences raw = RuntimeEnvironment.getApplication()
                .getSharedPreferences("freya-secure-wallet-new", Context.MODE_PRIVATE);
        // No stored key or value contains a phrase word in plain text, and the key named below is
        // absent from this preferences file.
        assertFalse(raw.getAll().toString().contains("abandon"));
        assertFalse(raw.contains("com.example.app.WORD_VALUE_v3"));
    }
}
