package app.testing;

import org.junit.After;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;

import app.wallet2.WalletRegistry;

/**
 * Base of the app's Robolectric tests. Each test ends with Koin stopped and the wallet cache emptied, as a new
 * process would have them.
 */
@RunWith(WalletTestRunner.class)
public abstract class WalletAppTest {
    @After
    public void resetProcessState() {
        DefaultContextExtKt.stopKoin();
        WalletRegistry.wallets.clear();
        WalletRegistry.selectedIndex = 1;
    }
}
