package app.testing;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.koin.core.context.GlobalContext;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import app.repository.AssetsRepository;
import app.wallet2.WalletRegistry;
import kotlin.jvm.internal.Reflection;
import stubserver.StubServer;

/**
 * Base of the app's Robolectric tests. Each test gets its own stand-in server, with the app's server
 * settings pointed at it, and ends with Koin stopped and the wallet cache emptied, as a new process would
 * have them.
 */
@RunWith(WalletTestRunner.class)
public abstract class WalletAppTest {
    /** The BIP39 test phrase; the stand-in server's data file funds its addresses. */
    protected static final String DEMO = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about";

    protected StubServer server;

    /** Runs the main looper until done holds (the app's server calls finish on other threads), for up to 15 s. */
    protected static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The repository Koin hands the app. */
    protected static AssetsRepository repository() {
        return GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(AssetsRepository.class), null, null);
    }

    /** Room refuses queries on the main thread, so the stores are used from a worker as the app does. */
    protected static <T> T onWorker(Callable<T> work) throws Exception {
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            return worker.submit(work).get();
        } finally {
            worker.shutdown();
        }
    }

    @Before
    public void startServer() throws Exception {
        server = new StubServer(0);
        server.start();
        System.setProperty("wallet.api.url", server.baseUrl());
        System.setProperty("wallet.staking.url", server.stakingUrl());
    }

    @After
    public void resetProcessState() {
        DefaultContextExtKt.stopKoin();
        WalletRegistry.wallets.clear();
        WalletRegistry.selectedWalletId = 1;
        server.stop();
    }
}
