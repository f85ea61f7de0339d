/*
 * Looks up AddTokenViewModel through Koin when invoked. It uses the Koin instance reached from the
 * component and the stored owner producer, which picks the ViewModelStore the view-model lives in.
 */
package com.valrerel.securewallet.activities;

import android.content.ComponentCallbacks;

import app.assets.AddTokenViewModel;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.androidx.viewmodel.koin.KoinExtKt;
import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.functions.Function0;

/**
 * Resolves AddTokenViewModel for the component, using the store provider passed as function0.
 */
public final class AddTokenViewModelResolver extends Lambda implements Function0 {
    public final Function0 ownerProducer;
    public final ComponentCallbacks component;

    /**
     * The qualifier and parameters arguments are never stored, so invoke passes null for both and
     * the view-model is resolved by its class alone.
     */
    public AddTokenViewModelResolver(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 function0, Function0 parameters) {
        super(0);
        this.component = componentCallbacks;
        this.ownerProducer = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        ComponentCallbacks componentCallbacks = this.component;
        Function0 function0 = this.ownerProducer;
        return KoinExtKt.getViewModel(ComponentCallbackExtKt.getKoin(componentCallbacks), null, null, function0, Reflection.getOrCreateKotlinClass(AddTokenViewModel.class), null);
    }
}
