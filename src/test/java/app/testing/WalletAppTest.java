package app.testing;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;

import app.wallet2.WalletRegistry;
import stubserver.StubServer;

/**
 * Base of the app's Robolectric tests. Each test gets its own stand-in server, with the app's server
 * settings pointed at it, and ends with Koin stopped and the wallet cache emptied, as a new process would
 * have them.
 */
@RunWith(WalletTestRunner.class)
public abstract class WalletAppTest {
    protected StubServer server;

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
        WalletRegistry.selectedIndex = 1;
        server.stop();
    }
}
