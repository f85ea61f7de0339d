/*
 * Adapts BiometricPrompt results to two callbacks, showing a short toast on the activity for each
 * outcome. Errors run onError and success runs onSuccess; a failed attempt only shows a toast,
 * since the prompt stays open for another try.
 */
package app.wallet2;

import android.widget.Toast;

import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BiometricCallback extends BiometricPrompt.AuthenticationCallback {
    public final FragmentActivity activity;
    public final Function0<Unit> onError;
    public final Function0<Unit> onSuccess;

    public BiometricCallback(FragmentActivity activity, Function0<Unit> onError, Function0<Unit> onSuccess) {
        this.activity = activity;
        this.onError = onError;
        this.onSuccess = onSuccess;
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        // Only errString reaches the user; errorCode is not used.
        String message = "Authentication error: " + errString;
        Toast.makeText(this.activity, message, Toast.LENGTH_SHORT).show();
        this.onError.invoke();
    }

    @Override
    public void onAuthenticationFailed() {
        Toast.makeText(this.activity, "Authentication failed", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        Toast.makeText(this.activity, "Authentication succeeded!", Toast.LENGTH_SHORT).show();
        this.onSuccess.invoke();
    }
}
