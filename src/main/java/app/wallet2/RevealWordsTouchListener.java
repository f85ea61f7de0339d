package app.wallet2;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.secure.freyawallet.databinding.DialogExportKeysBinding;

/**
 * Shows the real words while the view is pressed and blank placeholders otherwise. walletId is passed
 * on to pick the word set.
 */
public final class RevealWordsTouchListener implements View.OnTouchListener {
    public final Context context;
    public final DialogExportKeysBinding binding;
    public final int walletId;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // The real words show only while the view is held down.
        if (event.getAction() == MotionEvent.ACTION_DOWN ||
                event.getAction() == MotionEvent.ACTION_MOVE) {

            // DOWN and MOVE keep the words shown; UP, CANCEL and every other action hide them.
            boolean enabled = true;
            RecyclerView rcv = (RecyclerView) binding.rcv;

            FlexboxHelper.showPhraseWords(context, rcv, enabled, walletId);
        } else {
            boolean enabled = false;
            RecyclerView rcv = (RecyclerView) binding.rcv;

            FlexboxHelper.showPhraseWords(context, rcv, enabled, walletId);
        }

        // Returning true consumes the whole gesture, so a click listener on the same view never
        // fires.
        return true;
    }

    public RevealWordsTouchListener(Context context, DialogExportKeysBinding binding, int walletId) {
        this.context = context;
        this.binding = binding;
        this.walletId = walletId;
    }
}
