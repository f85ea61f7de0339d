package app.fragment.host;

import java.io.FileDescriptor;
import java.io.PrintWriter;

import app.lifecycle.ComponentHost;
import app.lifecycle.ProviderOwner;

public abstract class DumperFactory {
    /**
     * The host must be both a ComponentHost and a ProviderOwner, so the cast cannot fail. The
     * implementation receives the host's view-model store.
     */
    public static <T extends ComponentHost & ProviderOwner> DumperFactory create(T host) {
        return new DumperFactoryImpl(host, ((ProviderOwner) host).getViewModelStore());
    }

    @Deprecated
    public abstract void dump(String s, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] args);
}
