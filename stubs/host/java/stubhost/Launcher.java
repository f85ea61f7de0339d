// Host-side launcher (not a test): with the stand-in server running (WalletAppTest starts it), it starts the
// app in Robolectric from the manifest's launcher activity, follows the screens it opens by itself and prints
// what the last one shows.
package stubhost;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.testing.WalletAppTest;

public final class Launcher {
    public static void main(String[] args) throws Exception {
        Result result = JUnitCore.runClasses(LaunchApp.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    public static final class LaunchApp extends WalletAppTest {
        @Test
        public void launch() throws Exception {
            System.out.println("Stand-in server: " + server.baseUrl() + " and " + server.stakingUrl());
            Context context = RuntimeEnvironment.getApplication();
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Activity activity = null;
            while (intent != null) {
                activity = Robolectric.buildActivity(
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
                intent = shadowOf(activity).getNextStartedActivity();
            }
            System.out.println("Screen: " + activity.getClass().getSimpleName());
            print(activity.getWindow().getDecorView(), "  ");
        }

        private static void print(View view, String indent) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            // Views without an id, or with a generated one (no package byte), are printed without a name.
            int viewId = view.getId();
            String id = viewId != View.NO_ID && (viewId >>> 24) != 0 ? view.getResources().getResourceEntryName(viewId) : null;
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println(indent + "text \"" + ((TextView) view).getText() + "\"" + (id != null ? " (" + id + ")" : ""));
            }
            if (view.isClickable() && id != null) {
                System.out.println(indent + "clickable: " + id);
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    print(((ViewGroup) view).getChildAt(i), indent);
                }
            }
        }
    }
}
