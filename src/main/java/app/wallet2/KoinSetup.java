/*
 * Configures a Koin application when invoked with it. It installs an Android logger at Level.NONE,
 * binds the MainApplication as the Android context, then registers the network, data and
 * view-model modules. As a one-argument Kotlin function object it can be passed where a
 * KoinApplication receiver block is expected, and its only state is the application it was built
 * with.
 */
package app.wallet2;

import com.valrerel.securewallet.MainApplication;

import app.di.DataModuleHolder;
import app.di.NetworkModuleHolder;
import app.di.ViewModelModule;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.android.ext.koin.KoinExtKt;
import org.koin.android.logger.AndroidLogger;
import org.koin.core.Koin;
import org.koin.core.KoinApplication;
import org.koin.core.logger.Level;
import org.koin.core.module.Module;

public final class KoinSetup extends Lambda implements Function1 {
    public final MainApplication application;

    public KoinSetup(MainApplication mainApplication) {
        super(1);
        this.application = mainApplication;
    }

    @Override
    public Object invoke(Object obj) {
        KoinApplication startKoin = (KoinApplication) obj;
        Intrinsics.checkNotNullParameter(startKoin, "$this$startKoin");
        // Level.NONE makes the logger emit nothing; raise it here to see Koin's own log output.
        Level level = Level.NONE;
        Intrinsics.checkNotNullParameter(startKoin, "<this>");
        Intrinsics.checkNotNullParameter(level, "level");
        Koin koin = startKoin.getKoin();
        AndroidLogger koinLogger = new AndroidLogger(level);
        Objects.requireNonNull(koin);
        Intrinsics.checkNotNullParameter(koinLogger, "logger");
        koin.setupLogger(koinLogger);

        MainApplication mainApplication = this.application;
        Intrinsics.checkNotNullParameter(startKoin, "<this>");
        Intrinsics.checkNotNullParameter(mainApplication, "androidContext");
        // The context is bound before the modules are registered, so definitions in them that ask
        // for the Android context can find it.
        KoinExtKt.androidContext(startKoin, mainApplication);

        List list = CollectionsKt.listOf(new Module[]{
            NetworkModuleHolder.networkModule,
            DataModuleHolder.dataModule,
            ViewModelModule.viewModelModule
        });

        Intrinsics.checkNotNullParameter(list, "modules");
        startKoin.modules(list);

        // The result is Unit; the configuration takes effect on the KoinApplication passed in, not
        // through the return value.
        return Unit.INSTANCE;
    }
}
