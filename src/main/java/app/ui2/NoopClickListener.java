/*
 * Click listener whose onClick does nothing, shared as one instance so a view can be made to
 * ignore taps.
 */
package app.ui2;

import android.view.View;

public final class NoopClickListener implements View.OnClickListener {
    public static final NoopClickListener INSTANCE = new NoopClickListener();

    @Override
    public final void onClick(View view) {
    }
}
