package app.wallet2;

import com.valrerel.securewallet.MainApplication;

import app.di.DataModuleHolder;
import app.di.NetworkModuleHolder;
import app.di.StorageModule;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Configuration block for Koin's startKoin. It sets the logger, registers the application as the
 * Android context, then loads the network, data and storage modules.
 */
public final class KoinSetup extends Lambda implements Function1 {
    public final MainApplication application;

    public KoinSetup(MainApplication mainApplication) {
        super(1);
        this.application = mainApplication;
    }

    @Override
    public Object invoke(Object obj) {
        v8.d_2 startKoin = (v8.d_2) obj;
        Intrinsics.checkNotNullParameter(startKoin, "$this$startKoin");
        b9.b_2 level = b9.b_2.NONE;
        Intrinsics.checkNotNullParameter(startKoin, "<this>");
        Intrinsics.checkNotNullParameter(level, "level");
        v8.b_2 stateStore = startKoin.a;
        // The logger is set first, so the INFO checks below already see level NONE.
        r8.a_2 koinLogger = new r8.a_2(level);
        Objects.requireNonNull(stateStore);
        Intrinsics.checkNotNullParameter(koinLogger, "logger");
        stateStore.c = koinLogger;

        MainApplication mainApplication = this.application;
        Intrinsics.checkNotNullParameter(startKoin, "<this>");
        Intrinsics.checkNotNullParameter(mainApplication, "androidContext");
        if (startKoin.a.c.d(b9.b_2.INFO)) {
            startKoin.a.c.c("[init] declare Android Context");
        }
        q8.b_2 androidContextModule = new q8.b_2(mainApplication);
        // The context module is loaded before the other three modules.
        startKoin.a.a(i7.e_2.i(i7.e_2.l(false, androidContextModule, 1)), true);

        List list = i7.e_2.j(new c9.a_2[]{
            NetworkModuleHolder.networkModule,
            DataModuleHolder.dataModule,
            StorageModule.storageModule
        });

        Intrinsics.checkNotNullParameter(list, "modules");
        if (startKoin.a.c.d(b9.b_2.INFO)) {
            // Loading is timed and the definition count logged only on the INFO path. Both paths
            // hand the same module list to loading.
            double measureDuration = n3.a_2.m(new v8.c_2(startKoin, list));
            int size = ((Map) startKoin.a.b.g).size();
            startKoin.a.c.c("loaded " + size + " definitions - " + measureDuration + " ms");
        } else {
            startKoin.a.a(list, startKoin.b);
        }

        return Unit.INSTANCE;
    }
}
