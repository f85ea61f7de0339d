/*
 * Drives LoginRegisterActivity through Robolectric for login, registration with a mailed code,
 * password reset and logout, and checks the session that SecureWalletStore keeps. Each screen is
 * built from an Intent carrying LoginRegisterParams, and a screen the app opens itself is rebuilt
 * from the Intent it started. Server calls finish off the main thread, so steps that depend on
 * them use waitFor before asserting, while local input checks show their toast at once. The code
 * to type is read back from the server with lastOtp.
 */
package com.valrerel.securewallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.valrerel.securewallet.activities.LoginRegisterActivity;
import com.valrerel.securewallet.activities.WalletActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import app.testing.WalletAppTest;
import app.wallet2.SecureWalletStore;
import params.LoginRegisterParams;

/** Log in, register with the e-mailed code, reset the password and log out, against the stand-in server. */
public final class AccountTest extends WalletAppTest {
    static final String DEMO_EMAIL = "demo@wallet.test";

    static LoginRegisterActivity open(LoginRegisterParams.LoginMode mode) {
        Intent intent = LoginRegisterActivity.createIntent(RuntimeEnvironment.getApplication(), new LoginRegisterParams(mode));
        // setup() takes the activity through create, start and resume, so its binding and click
        // listeners exist when the test touches them.
        return Robolectric.buildActivity(LoginRegisterActivity.class, intent).setup().get();
    }

    static LoginRegisterActivity follow(Activity from) {
        // Rebuilds the screen from the Intent that from last started, so the test keeps working
        // with the step the app moved to.
        return Robolectric.buildActivity(LoginRegisterActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    static void fill(LoginRegisterActivity a, String email, String password, String confirmation) {
        a.binding.emailInput.setText(email);
        a.binding.passwordInput.setText(password);
        // A null confirmation leaves that field untouched, for the login step, which does not use
        // it; the click then submits whatever the fields hold.
        if (confirmation != null) {
            a.binding.confirmPasswordInput.setText(confirmation);
        }
        a.binding.btnAction.performClick();
    }

    /** Logs in on the login screen as the user does; used by the staking tests too. */
    static void logIn(String email, String password) {
        LoginRegisterActivity login = open(LoginRegisterParams.LoginMode.LOGIN);
        fill(login, email, password, null);
        // The login screen finishes itself with RESULT_OK once the server accepts the credentials,
        // so waiting on isFinishing waits for that reply.
        waitFor(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    }

    static String token() {
        return SecureWalletStore.instance.loadCredentials().token;
    }

    @Test
    public void logInSavesTheSessionAndCloses() {
        logIn(DEMO_EMAIL, "password123");
        // A non-empty stored token shows that the login saved a session.
        assertFalse(token().isEmpty());
        assertEquals(DEMO_EMAIL, SecureWalletStore.instance.loadCredentials().email);
    }

    @Test
    public void registerWithTheMailedCodeClosesBothScreens() {
        LoginRegisterActivity login = open(LoginRegisterParams.LoginMode.LOGIN);
        // Create-account starts a second LoginRegisterActivity; it is built from the captured
        // Intent so that its result can be handed back to login later.
        login.binding.btnCreateAccount.performClick();
        Intent toRegister = shadowOf(login).getNextStartedActivity();
        LoginRegisterActivity register = Robolectric.buildActivity(LoginRegisterActivity.class, toRegister).setup().get();
        assertEquals("Register", register.binding.tvTitle.getText().toString());
        fill(register, "new@wallet.test", "secret123", "secret123");
        // The code field appears only after the server has taken the first request, which is also
        // when lastOtp has a code to return.
        waitFor(() -> register.binding.etOtp.getVisibility() == View.VISIBLE);

        register.binding.etOtp.setText(server.lastOtp("new@wallet.test"));
        register.binding.btnAction.performClick();
        waitFor(register::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
        // Robolectric does not pass results between separately built activities, so login receives
        // register's RESULT_OK by hand, and finishing on it closes both screens.
        shadowOf(login).receiveResult(toRegister, Activity.RESULT_OK, null);
        assertTrue(login.isFinishing());
        assertEquals("new@wallet.test", SecureWalletStore.instance.loadCredentials().email);
    }

    @Test
    public void resetPasswordThenLogInWithTheNewOne() {
        LoginRegisterActivity login = open(LoginRegisterParams.LoginMode.LOGIN);
        login.binding.btnForgotPass.performClick();
        LoginRegisterActivity reset = follow(login);
        fill(reset, DEMO_EMAIL, "newpass123", "newpass123");
        waitFor(() -> reset.binding.etOtp.getVisibility() == View.VISIBLE);

        reset.binding.etOtp.setText(server.lastOtp(DEMO_EMAIL));
        reset.binding.btnAction.performClick();
        // Once the code is accepted, the same screen switches to the login step and clears the
        // email, with no session stored yet; filling it again logs in with the new password.
        waitFor(() -> "Login".contentEquals(reset.binding.tvTitle.getText()));
        assertEquals("", reset.binding.emailInput.getText().toString());
        assertTrue(token().isEmpty());

        fill(reset, DEMO_EMAIL, "newpass123", null);
        waitFor(reset::isFinishing);
        assertFalse(token().isEmpty());
    }

    @Test
    public void logOutOnTheHomeScreenForgetsTheSessionAndHidesTheButton() {
        logIn(DEMO_EMAIL, "password123");
        WalletActivity home = Robolectric.buildActivity(WalletActivity.class).setup().get();
        assertEquals(View.VISIBLE, home.binding.ivLogout.getVisibility());
        // The logout click acts on the main thread at once, so the hidden button and the empty
        // token are checked with no wait.
        home.binding.ivLogout.performClick();
        assertEquals(View.GONE, home.binding.ivLogout.getVisibility());
        assertTrue(token().isEmpty());
        assertFalse(home.walletViewModel.isLoggedIn());
    }

    @Test
    public void wrongInputShowsTheCodesMessages() {
        LoginRegisterActivity login = open(LoginRegisterParams.LoginMode.LOGIN);
        fill(login, "not-an-email", "x", null);
        // Local checks answer before any request, so their toasts are read immediately; the wrong
        // password needs the server's reply, hence waitFor.
        assertEquals("Email is not valid", ShadowToast.getTextOfLatestToast());
        fill(login, DEMO_EMAIL, " ", null);
        assertEquals("Password is empty", ShadowToast.getTextOfLatestToast());
        fill(login, DEMO_EMAIL, "wrong-password", null);
        waitFor(() -> "Invalid email or password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertEquals(View.VISIBLE, login.binding.btnAction.getVisibility());

        LoginRegisterActivity register = open(LoginRegisterParams.LoginMode.REGISTER);
        fill(register, "new@wallet.test", "short", "short");
        assertEquals("Password at least must be 8 character", ShadowToast.getTextOfLatestToast());
        fill(register, "new@wallet.test", "secret123", "secret124");
        assertEquals("Passwords doesn't match", ShadowToast.getTextOfLatestToast());
        fill(register, "new@wallet.test", "secret123", "secret123");
        waitFor(() -> register.binding.etOtp.getVisibility() == View.VISIBLE);
        // Clicking with the code field still empty is refused locally.
        register.binding.btnAction.performClick();
        assertEquals("Please Enter Code", ShadowToast.getTextOfLatestToast());
        // Picks a code that differs from the mailed one, "111111" if the mailed code is "000000"
        // and "000000" otherwise, so the server must reject it.
        register.binding.etOtp.setText("000000".equals(server.lastOtp("new@wallet.test")) ? "111111" : "000000");
        register.binding.btnAction.performClick();
        waitFor(() -> "Invalid verification code".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(register.isFinishing());
    }
}
