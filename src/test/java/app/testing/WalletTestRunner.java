package app.testing;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

import stubhost.AndroidKeyStoreProvider;

/** Installs the keystore stand-in before Robolectric creates the application, as the device has it from the start. */
public final class WalletTestRunner extends RobolectricTestRunner {
    static {
        AndroidKeyStoreProvider.install();
    }

    public WalletTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }
}
