/*
 * Robolectric tests of the onboarding flows, each begun by clicking a button on a freshly built
 * MainActivity and then walking the fragments CreateRestoreWalletActivity swaps into
 * R.id.container. Each step casts shown(activity) to the fragment it expects, so a step out of
 * order fails with ClassCastException. Each action is followed by settle, which runs the queued
 * transactions that bring the next step on screen. The shared helpers for policy, passcode and
 * finishing are reused by HomeTest for restoring a second wallet. A final test checks the unlock
 * screen that MainActivity opens once a wallet and passcode are stored.
 */
package com.valrerel.securewallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.secure.freyawallet.R;
import com.valrerel.securewallet.activities.CreateRestoreWalletActivity;
import com.valrerel.securewallet.activities.EnterPasscodeActivity;
import com.valrerel.securewallet.activities.MainActivity;
import com.valrerel.securewallet.activities.WalletActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.onboarding.ui.CongratFragment;
import app.onboarding.ui.ConfirmSecretPhraseFragment;
import app.onboarding.ui.CreateWalletIntroFragment;
import app.onboarding.ui.PasscodeFragment;
import app.onboarding.ui.PrivacyPolicyFragment;
import app.onboarding.ui.RestoreFragment;
import app.onboarding.ui.SecretRecoveryPhraseFragment;
import app.testing.WalletAppTest;
import app.wallet2.SecureWalletStore;

/** Create, restore and unlock, each started from the entry screen as a user does. A tall screen shows every word. */
@Config(qualifiers = "w411dp-h1400dp")
public final class OnboardingTest extends WalletAppTest {

    /**
     * Advances the main looper by one second, running posted and delayed work such as fragment
     * transactions and short UI delays.
     */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Returns the controller instead of the activity so a test can recreate it; settle lets the
     * first fragment attach before anything reads it.
     */
    static ActivityController<CreateRestoreWalletActivity> start(int button) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(button).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        ActivityController<CreateRestoreWalletActivity> controller = Robolectric.buildActivity(CreateRestoreWalletActivity.class, next).setup();
        settle();
        return controller;
    }

    static CreateRestoreWalletActivity open(int button) {
        return start(button).get();
    }

    /**
     * The fragment currently in the container; callers cast it to the step they expect.
     */
    static Fragment shown(CreateRestoreWalletActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * The privacy step starts with Continue disabled until the checkbox is clicked.
     */
    static void acceptPolicyAndSetPasscode(CreateRestoreWalletActivity activity) {
        PrivacyPolicyFragment privacy = (PrivacyPolicyFragment) shown(activity);
        assertFalse(privacy.binding.btnContinue.isEnabled());
        privacy.binding.checkboxAccept.performClick();
        assertTrue(privacy.binding.btnContinue.isEnabled());
        privacy.binding.btnContinue.performClick();
        settle();
        PasscodeFragment passcode = (PasscodeFragment) shown(activity);
        // The same six digits are set twice, the passcode step taking a repeat entry before it
        // moves on; finishOnboarding checks that 123456 was stored.
        passcode.binding.pinView.setText("123456");
        passcode.binding.pinView.setText("123456");
        settle();
    }

    /**
     * The last step starts WalletActivity and leaves the passcode in the store's preferences.
     */
    static void finishOnboarding(CreateRestoreWalletActivity activity) {
        ((CongratFragment) shown(activity)).binding.btnContinue.performClick();
        assertEquals(WalletActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("123456", SecureWalletStore.instance.prefs.getString("com.example.app.PASSCODE_VALUE_v3", null));
    }

    static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    @Test
    public void createSavesTheShownPhraseOnceConfirmedInOrder() {
        CreateRestoreWalletActivity activity = open(R.id.btn_new_wallet);
        ((CreateWalletIntroFragment) shown(activity)).binding.btnContinue.performClick();
        settle();
        acceptPolicyAndSetPasscode(activity);

        SecretRecoveryPhraseFragment phrase = (SecretRecoveryPhraseFragment) shown(activity);
        List<String> words = new ArrayList<>();
        // All twelve holders are bound only because the screen is tall; on a shorter one a holder
        // here would be null.
        for (int i = 0; i < 12; i++) {
            words.add(text(phrase.binding.rcvPhrase.findViewHolderForAdapterPosition(i).itemView, R.id.tvWord));
        }
        phrase.binding.btnContinue.performClick();
        settle();

        ConfirmSecretPhraseFragment confirm = (ConfirmSecretPhraseFragment) shown(activity);
        RecyclerView pool = confirm.binding.rcvShuffledPhrase;
        // Words are picked in the order shown so the confirm step accepts them.
        for (String word : words) {
            // No bound: if no unchecked chip holds the word, the loop reaches a position with no
            // holder and throws NullPointerException.
            for (int i = 0; ; i++) {
                View chip = pool.findViewHolderForAdapterPosition(i).itemView;
                // Chips already checked are skipped, so a word that appears twice picks a
                // different chip each time.
                if (chip.findViewById(R.id.iv_check).getVisibility() != View.VISIBLE && text(chip, R.id.tv_word).equals(word)) {
                    chip.performClick();
                    break;
                }
            }
            settle();
        }
        // Once every word is picked in order, the reset button reads Continue and finishes the
        // step.
        assertEquals("Continue", confirm.binding.btnReset.getText().toString());
        confirm.binding.btnReset.performClick();
        settle();

        finishOnboarding(activity);
        // The first saved wallet holds exactly the words that were shown, in order.
        assertEquals(words, SecureWalletStore.instance.getWords().get(0).phrases);
    }

    @Test
    public void aRecreatedCreateScreenKeepsOneIntro() {
        // Builds the create screen with its intro fragment already attached.
        ActivityController<CreateRestoreWalletActivity> controller = start(R.id.btn_new_wallet);
        // Recreation restores the fragment manager's fragments, so onCreate must not add a second
        // intro on top.
        controller.recreate();
        settle();
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void restoreRejectsABadPhraseAndSavesAGoodOne() {
        CreateRestoreWalletActivity activity = open(R.id.btn_restore_wallet);
        acceptPolicyAndSetPasscode(activity);

        RestoreFragment restore = (RestoreFragment) shown(activity);
        // Replacing every "about" makes a phrase the app rejects.
        restore.binding.etPhrase.setText(DEMO.replace("about", "abandon"));
        restore.binding.btnContinue.performClick();
        settle();
        // The rejection shows this exact toast text.
        assertEquals("invalid Phrases", ShadowToast.getTextOfLatestToast());
        // The restore step stays on screen, and nothing is saved.
        assertSame(restore, shown(activity));
        assertTrue(SecureWalletStore.instance.getWords().isEmpty());

        restore.binding.etPhrase.setText(DEMO);
        restore.binding.btnContinue.performClick();
        settle();
        finishOnboarding(activity);
        assertEquals(Arrays.asList(DEMO.split(" ")), SecureWalletStore.instance.getWords().get(0).phrases);
    }

    @Test
    public void unlockOpensTheWalletOnlyWithTheSavedPasscode() {
        // A saved wallet and passcode make MainActivity start the unlock screen instead of
        // onboarding.
        SecureWalletStore.instance.addWords(Arrays.asList(DEMO.split(" ")));
        SecureWalletStore.instance.prefs.edit().putString("com.example.app.PASSCODE_VALUE_v3", "123456").apply();
        // MainActivity is only built to obtain the intent it starts.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        EnterPasscodeActivity lock = Robolectric.buildActivity(EnterPasscodeActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();

        // A full six-digit entry is checked as soon as it is set, with no button to press.
        lock.binding.pinView.setText("654321");
        assertEquals("Incorrect Passcode", ShadowToast.getTextOfLatestToast());
        // A wrong passcode clears the field and starts nothing, and the lock screen stays open.
        assertEquals("", lock.binding.pinView.getText().toString());
        assertNull(shadowOf(lock).getNextStartedActivity());
        assertFalse(lock.isFinishing());

        // The right passcode opens the wallet and finishes the lock screen, so Back does not
        // return to it.
        lock.binding.pinView.setText("123456");
        assertEquals(WalletActivity.class.getName(), shadowOf(lock).getNextStartedActivity().getComponent().getClassName());
        assertTrue(lock.isFinishing());
    }
}
