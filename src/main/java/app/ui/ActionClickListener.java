/*
 * Wraps a Kotlin Function0 as a click handler. Each click invokes the stored action once, after a
 * null check, and discards its result.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    public final Function0 action;
    public final int mode;

    public ActionClickListener(Function0 action, int mode) {
        this.mode = mode;
        this.action = action;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Both branches run the same code, so mode does not change what a click does. Any int,
        // including 0, just invokes action.
        switch (this.mode) {
            case 0:
                Function0 function0 = this.action;
                Intrinsics.checkNotNullParameter(function0, "$action");
                function0.invoke();
                return;
            default:
                Function0 function02 = this.action;
                Intrinsics.checkNotNullParameter(function02, "$action");
                function02.invoke();
                return;
        }
    }
}
