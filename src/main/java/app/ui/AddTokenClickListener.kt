/*
 * One listener class serves three buttons of the token-adding screen, and the action code fixed at
 * construction picks the behaviour. Code 0 pastes plain clipboard text into the contract field,
 * and code 1 closes the screen. Any other code returns the selected token, wrapped with the
 * selected wallet id, to the calling activity and then closes.
 */
package app.ui

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import app.model.CustomTokenModel
import com.valrerel.securewallet.activities.AddTokenActivity

class AddTokenClickListener(private val activity: AddTokenActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val host = activity
                val systemService = host.getSystemService(Context.CLIPBOARD_SERVICE)
                val cm = systemService as ClipboardManager
                if (cm.hasPrimaryClip()) {
                    val description = cm.primaryClipDescription
                    // Clips without a text/plain type are ignored, leaving the field unchanged.
                    if (description != null && description.hasMimeType("text/plain")) {
                        val pd = cm.primaryClip
                        // Only the first item of the clip is read.
                        val item = if (pd != null) pd.getItemAt(0) else null
                        if (item != null) {
                            host.binding.etContract.setText(item.getText().toString())
                        }
                    }
                }
            }
            1 -> {
                activity.finish()
            }
            else -> {
                val tokenModel = activity.getViewModel().selectedToken
                // With no token selected, the caller gets a cancelled result, but the screen still
                // closes.
                if (tokenModel == null) {
                    activity.setResult(Activity.RESULT_CANCELED)
                } else {
                    val returningIntent = Intent()
                    // The !! throws if a token is selected while selectedWalletId is null.
                    returningIntent.putExtra("EXTRA_RESULT_DATA", CustomTokenModel(tokenModel, activity.getViewModel().selectedWalletId!!))
                    activity.setResult(Activity.RESULT_OK, returningIntent)
                }
                // setResult runs before finish so the result is delivered when the screen closes.
                activity.finish()
            }
        }
    }
}
