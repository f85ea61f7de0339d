/*
 * Offers the receive screen's two ways of giving out an address: copying it to the clipboard with
 * a short toast, or sharing it as plain text through the system chooser. Which one runs is fixed
 * by the public constructor used, since each passes its own action code to the private primary
 * constructor.
 */
package app.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import com.valrerel.securewallet.activities.ReceiveActivity

/**
 * Private, so action is only ever 0 or 1. Any value other than 0 shares.
 */
class ReceiveAddressClickListener private constructor(
    private val action: Int,
    private val activity: ReceiveActivity,
    private val item: ReceiveActivity.ReceiveParams
) : View.OnClickListener {

    // Copies the address to the clipboard
    constructor(activity: ReceiveActivity, item: ReceiveActivity.ReceiveParams) : this(0, activity, item)

    // Shares the address through the system chooser
    constructor(item: ReceiveActivity.ReceiveParams, activity: ReceiveActivity) : this(1, activity, item)

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val receiveActivity = activity
                val param = item
                val systemService = receiveActivity.getSystemService(Context.CLIPBOARD_SERVICE)
                val clipboard = systemService as ClipboardManager
                // The same "<name> address copied" text is used as the clip label and the toast
                // message.
                clipboard.setPrimaryClip(ClipData.newPlainText(param.name + " address copied", param.address))
                Toast.makeText(receiveActivity, param.name + " address copied", Toast.LENGTH_SHORT).show()
            }
            else -> {
                val param = item
                val receiveActivity = activity
                val intent = Intent("android.intent.action.SEND")
                // For name BTC this reads "Here is my public address for BTC:" followed by a blank
                // line and the address.
                val shareText = "Here is my public address for " + param.name + ":\n\n" + param.address
                intent.setType("text/plain")
                intent.putExtra("android.intent.extra.TEXT", shareText)
                // Wrapping in a chooser makes the user pick the target app each time instead of
                // using a default.
                receiveActivity.startActivity(Intent.createChooser(intent, "Share using"))
            }
        }
    }
}
