// Stand-in for the VPN library (ics-openvpn, de.blinkt.openvpn), which no registry here serves, and for its VPN
// server, which cannot be had. It opens no tunnel: it walks one connection through the states the library reports
// ("connecting", then "connected"; "disconnected" when stopped) and reports each state back on the main thread.
package vpn;

import android.os.Handler;
import android.os.Looper;

public final class VpnConnection {
    /** Receives each state the connection enters. */
    public interface StateListener {
        void onStateChanged(String state);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final StateListener listener;
    private String state = "disconnected";

    public VpnConnection(StateListener listener) {
        this.listener = listener;
    }

    /** Reports "connecting" now and "connected" half a second later, unless stopped meanwhile; no-op unless disconnected. */
    public void start() {
        if (!"disconnected".equals(state)) {
            return;
        }
        report("connecting");
        handler.postDelayed(() -> report("connected"), 500);
    }

    /** Stops the connection and reports "disconnected"; false when there was nothing to stop. */
    public boolean stop() {
        if ("disconnected".equals(state)) {
            return false;
        }
        handler.removeCallbacksAndMessages(null);
        report("disconnected");
        return true;
    }

    private void report(String newState) {
        state = newState;
        listener.onStateChanged(newState);
    }
}
