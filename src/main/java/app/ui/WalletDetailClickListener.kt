/*
 * Handles two buttons on the wallet detail screen, chosen by the action code given at
 * construction. Code 0 opens the full transaction list, passing the filtered transactions and the
 * price item as intent extras. Any other code opens the send screen for the item. The send screen
 * is gated by a strong-biometric prompt only when the stored biometric setting is on and the
 * device reports strong biometrics ready. Otherwise openSend is called directly. Under the prompt,
 * an OpenSendAction for the same activity and item is handed to BiometricCallback as the success
 * action, and a no-op as the error action.
 */
package app.ui

import android.content.Intent
import android.util.Log
import android.view.View
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import app.model.BalanceAndPriceModel
import app.wallet2.BiometricCallback
import app.wallet2.SecureWalletStore
import com.valrerel.securewallet.activities.AllTransactionActivity
import com.valrerel.securewallet.activities.WalletDetailActivity
import java.util.Locale

class WalletDetailClickListener(
    private val activity: WalletDetailActivity,
    private val priceItem: BalanceAndPriceModel,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val walletDetailActivity = activity
                val item = priceItem

                val transactions = walletDetailActivity.viewModel.filteredTransactions
                val intent = Intent(walletDetailActivity, AllTransactionActivity::class.java)
                // The list is converted to a typed array so it can be stored as an array extra.
                val array = transactions.toTypedArray()
                intent.putExtra("EXTRA_TRANSACTIONS_KEY", array)
                intent.putExtra("EXTRA_PRICE_AND_BALANCE_KEY", item)
                walletDetailActivity.startActivity(intent)
            }
            else -> {
                val walletDetailActivity = activity
                val item = priceItem

                val store = SecureWalletStore.instance
                // A missing store, or a missing preference value, counts as biometrics disabled.
                val biometricEnabled = store != null && store.prefs.getBoolean("com.example.app.BIOMETRIC_SETUP_VALUE_v3", false)
                val canUseBiometrics: Boolean
                if (biometricEnabled) {
                    // Any other status, such as no enrolled biometrics, also yields false and
                    // opens send without a prompt.
                    canUseBiometrics = when (BiometricManager.from(walletDetailActivity).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)) {
                        BiometricManager.BIOMETRIC_SUCCESS -> {
                            Log.d("MY_APP_TAG", "App can authenticate using biometrics.")
                            true
                        }
                        BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> {
                            Log.e("MY_APP_TAG", "Biometric features are currently unavailable.")
                            false
                        }
                        BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> {
                            Log.e("MY_APP_TAG", "No biometric features available on this device.")
                            false
                        }
                        else -> false
                    }
                } else {
                    canUseBiometrics = false
                }
                // Only this branch prompts. Send is then opened through the callback, not here.
                if (canUseBiometrics) {
                    // Asks for a strong biometric before the send screen is opened
                    val subtitle = "To send " + item.coin.uppercase(Locale.ROOT) + " you need to authorize"
                    // Built from the same activity and item that the direct path passes to
                    // openSend.
                    val onSuccess = OpenSendAction(walletDetailActivity, item)
                    // Passed to BiometricCallback as its error action. It is a no-op that does
                    // nothing.
                    @Suppress("UNCHECKED_CAST") val onError = NoOpAction.INSTANCE as () -> Unit
                    // Main-thread executor, so the prompt callbacks run on the UI thread.
                    val executor = ContextCompat.getMainExecutor(walletDetailActivity)
                    val callback = BiometricCallback(walletDetailActivity, onError, onSuccess)
                    val biometricPrompt = BiometricPrompt(walletDetailActivity, executor, callback)
                    // The negative button text is required because device credentials are not
                    // among the allowed authenticators.
                    val promptInfo = BiometricPrompt.PromptInfo.Builder()
                        .setTitle("Biometric Authentication")
                        .setSubtitle(subtitle)
                        .setNegativeButtonText("Cancel")
                        .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
                        .build()
                    biometricPrompt.authenticate(promptInfo)
                } else {
                    // Reached when the setting is off, the store is missing, or biometrics are not
                    // ready.
                    walletDetailActivity.openSend(item)
                }
            }
        }
    }
}
