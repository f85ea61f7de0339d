package app.fragment.host;

import java.io.FileDescriptor;
import java.io.PrintWriter;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.loader.app.LoaderManager;

public abstract class DumperFactory {
    /**
     * The host must be both a LifecycleOwner and a ViewModelStoreOwner; the LoaderManager keeps its
     * loaders in the host's view-model store.
     */
    public static <T extends LifecycleOwner & ViewModelStoreOwner> LoaderManager create(T host) {
        return LoaderManager.getInstance(host);
    }

    @Deprecated
    public abstract void dump(String prefix, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] args);
}
