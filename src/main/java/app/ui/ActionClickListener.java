package app.ui;

import android.view.View;

import com.valrerel.securewallet.activities.LoginRegisterActivity;

/**
 * Runs the wrapped action on click.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final p7.a_2 action;
    public final int mode;

    public ActionClickListener(p7.a_2 function0, int i) {
        this.mode = i;
        this.action = function0;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Both branches do the same thing, so mode has no effect on behaviour. Any value just
        // invokes action.
        switch (this.mode) {
            case 0:
                p7.a_2 function0 = this.action;
                int i = LoginRegisterActivity.DEFAULT_FLAGS;
                k4.e_2.j(function0, "$action");
                function0.a();
                return;
            default:
                p7.a_2 function02 = this.action;
                int i2 = LoginRegisterActivity.DEFAULT_FLAGS;
                k4.e_2.j(function02, "$action");
                function02.a();
                return;
        }
    }
}
