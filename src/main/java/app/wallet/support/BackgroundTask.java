package app.wallet.support;

import android.app.Activity;
import android.content.Intent;

import androidx.viewpager2.widget.ViewPager2;

import app.databinding.WalletBinding;

import app.wallet.support.o_2;

import com.valrerel.securewallet.activities.MainActivity;
import com.valrerel.securewallet.activities.SplashActivity;
import com.valrerel.securewallet.activities.WalletActivity;

import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * kind is fixed by the constructor: 1 for splash, 2 for wallet, 3 for the service, 4 for the pool.
 * Kind 4 has no case label and runs the default branch.
 */
public final class BackgroundTask
        implements Runnable {
    public final int kind;
    public final Object target;

    public BackgroundTask(SplashActivity activity) {
        this.kind = 1;
        this.target = activity;
    }

    public BackgroundTask(WalletActivity activity) {
        this.kind = 2;
        this.target = activity;
    }

    public BackgroundTask(de.blinkt.openvpn.core.e_2 service) {
        this.kind = 3;
        this.target = service;
    }

    public BackgroundTask(g8.f_2 pool) {
        this.kind = 4;
        this.target = pool;
    }

    @Override
    public final void run() {
        int i = this.kind;
        boolean fallback = false;
        Object obj = this.target;
        switch (i) {
            case 0: {
                o_2 tracker = (o_2) obj;
                synchronized (tracker) {
                    tracker.f = false;
                    o_2.b_2 observed = tracker.h;
                    synchronized (observed) {
                        Arrays.fill(observed.b, false);
                        observed.d = true;
                    }
                }
                break;
            }
            default: {
                g8.f_2 pool = (g8.f_2) obj;
                Executor executor = g8.f_2.g;
                Objects.requireNonNull(pool);
                while (true) {
                    long now = System.nanoTime();
                    long waitNanos;
                    cleanup: {
                        g8.e_2 longestIdle;
                        synchronized (pool) {
                            // Starting at Long.MIN_VALUE lets the first idle connection always
                            // become the candidate.
                            long longestIdleNanos = Long.MIN_VALUE;
                            longestIdle = null;
                            int idleCount = 0;
                            int inUseCount = 0;
                            for (g8.e_2 connection : pool.d) {
                                if (pool.b(connection, now) > 0) {
                                    ++inUseCount;
                                    continue;
                                }

                                ++idleCount;
                                long idleNanos = now - connection.q;
                                if (idleNanos > longestIdleNanos) {
                                    longestIdle = connection;
                                    longestIdleNanos = idleNanos;
                                }
                            }

                            waitNanos = pool.b_4;
                            // Evicts the longest-idle connection once its idle time reaches
                            // pool.b_4 or the idle count exceeds pool.a. Otherwise it sleeps until
                            // that one would expire. Example: b_4 = 5_000_000_000 and longest idle
                            // 2_000_000_000 give a wait of 3_000_000_000 ns.
                            if (longestIdleNanos < waitNanos && idleCount <= pool.a) {
                                if (idleCount > 0) {
                                    waitNanos -= longestIdleNanos;
                                    break cleanup;
                                }
                                // With only busy connections, the loop waits the full b_4.
                                if (inUseCount > 0) {
                                    break cleanup;
                                }
                                // An empty pool clears f, and -1 ends the task.
                                pool.f = false;
                                waitNanos = -1L;
                                break cleanup;
                            }

                            pool.d.remove(longestIdle);
                        }

                        // Closing happens outside the pool lock. A wait of 0 then rescans at once,
                        // so several expired connections go one per pass.
                        e8.e_2.e(longestIdle.e);
                        waitNanos = 0L;
                    }

                    if (waitNanos == -1L) {
                        return;
                    }

                    if (waitNanos > 0L) {
                        // Splits the wait for Object.wait. Example: 1_500_000_123 ns gives 1500 ms
                        // and 123 ns, and the remainder always stays below 1_000_000, so it fits
                        // an int.
                        long waitMillis = waitNanos / 1000000L;
                        waitNanos -= 1000000L * waitMillis;
                        synchronized (pool) {
                            try {
                                // wait releases the pool lock while sleeping. An interrupt is
                                // ignored and the loop rescans.
                                pool.wait(waitMillis, (int) waitNanos);
                            } catch (InterruptedException ignored) {
                            }
                        }
                    }
                }
            }
            case 3: {
                de.blinkt.openvpn.core.e_2 service = (de.blinkt.openvpn.core.e_2) obj;
                de.blinkt.openvpn.core.d_2.a_2 listener = service.o;
                // Without a listener the result is false, so k is not called.
                if (listener != null ? ((de.blinkt.openvpn.core.b_2) listener).d() : fallback) {
                    service.k();
                }
                break;
            }
            case 2: {
                WalletActivity walletActivity = (WalletActivity) obj;
                i = WalletActivity.DEFAULT_CODE;
                k4.e_2.j(walletActivity, "this$0");
                WalletBinding binding = walletActivity.binding;
                if (binding == null) {
                    k4.e_2.u("binding");
                    throw null;
                }

                ((ViewPager2) binding.viewPager).b();
                break;
            }
            case 1: {
                Activity activity = (SplashActivity) obj;
                i = SplashActivity.DEFAULT_INT;
                k4.e_2.j(activity, "this$0");
                activity.startActivity(new Intent(activity, MainActivity.class));
                // Finishing the splash after starting MainActivity keeps Back from returning to
                // it.
                activity.finish();
            }
        }
    }
}
