package app.wallet2;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.secure.freyawallet.databinding.DialogExportKeysBinding;

/**
 * Shows the real words while the view is pressed and blank placeholders otherwise. mode is passed
 * on to pick the word set.
 */
public final class TouchListener implements View.OnTouchListener {
    public final Context context;
    public final DialogExportKeysBinding binding;
    public final int mode;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        Context $context = this.context;
        DialogExportKeysBinding $this_apply = this.binding;
        int $type = this.mode;

        // The real words show only while the view is held down.
        if (event.getAction() == MotionEvent.ACTION_DOWN ||
                event.getAction() == MotionEvent.ACTION_MOVE) {

            // DOWN and MOVE keep the words shown; UP, CANCEL and every other action hide them.
            boolean enabled = true;
            RecyclerView rcv = (RecyclerView) $this_apply.rcv;

            FlexboxHelper.populateTokens($context, rcv, enabled, $type);
        } else {
            boolean enabled = false;
            RecyclerView rcv = (RecyclerView) $this_apply.rcv;

            FlexboxHelper.populateTokens($context, rcv, enabled, $type);
        }

        // Returning true consumes the whole gesture, so a click listener on the same view never
        // fires.
        return true;
    }

    public TouchListener(Context context, DialogExportKeysBinding binding, int type) {
        this.context = context;
        this.binding = binding;
        this.mode = type;
    }
}
