/*
 * Acts as the initializer of StakingActivity's lazy viewModel, running once on the first
 * getViewModel call. It fetches Koin from the component and asks it for the StakingViewModel held
 * in the store that ownerProducer yields. It is the StakingActivity counterpart of
 * StakingDetailViewModelInjection but passes no parameters.
 */
package com.valrerel.securewallet.activities;

import android.content.ComponentCallbacks;


import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.assets.StakingViewModel;
import kotlin.jvm.functions.Function0;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.androidx.viewmodel.koin.KoinExtKt;
import org.koin.core.qualifier.Qualifier;

/**
 * Resolves StakingViewModel for the host through Koin, using ownerProducer. The qualifier and
 * parameters arguments are not stored, so neither reaches the lookup.
 */
public final class StakingViewModelInjection extends Lambda implements Function0 {

    public final ComponentCallbacks component;
    public final Function0 ownerProducer;

    public StakingViewModelInjection(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 ownerProducer, Function0 parameters) {
        super(0);
        this.component = componentCallbacks;
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.component;
        Function0 ownerProducer = this.ownerProducer;
        // The final null means the StakingViewModel definition is built without any injected
        // parameters.
        return KoinExtKt.getViewModel(ComponentCallbackExtKt.getKoin(componentCallbacks), null, null, ownerProducer, Reflection.getOrCreateKotlinClass(StakingViewModel.class), null);
    }
}
