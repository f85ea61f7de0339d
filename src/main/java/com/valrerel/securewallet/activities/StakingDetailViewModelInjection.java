/*
 * Acts as the initializer of StakingDetailActivity's lazy viewModel, so it runs at most once per
 * activity instance, on the first getViewModel call. It takes the Koin instance from the
 * component, the store owner from ownerProducer, and the StakingData parameters. Koin then returns
 * the StakingDetailViewModel kept in that owner's store.
 */
package com.valrerel.securewallet.activities;

import android.content.ComponentCallbacks;


import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.assets.StakingDetailViewModel;
import kotlin.jvm.functions.Function0;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.androidx.viewmodel.koin.KoinExtKt;
import org.koin.core.qualifier.Qualifier;

/**
 * Resolves StakingDetailViewModel for the host through Koin, passing both ownerProducer and the
 * parameters supplier. Only the qualifier argument is dropped.
 */
public final class StakingDetailViewModelInjection extends Lambda implements Function0 {
    public final ComponentCallbacks component;
    public final Function0 ownerProducer;
    public final Function0 parameters;

    public StakingDetailViewModelInjection(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 ownerProducer, Function0 parameters) {
        super(0);
        this.component = componentCallbacks;
        this.ownerProducer = ownerProducer;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.component;
        Function0 ownerProducer = this.ownerProducer;
        // The two nulls leave the qualifier and saved-state arguments unset, so the default
        // definition for StakingDetailViewModel is used.
        return KoinExtKt.getViewModel(ComponentCallbackExtKt.getKoin(componentCallbacks), null, null, ownerProducer, Reflection.getOrCreateKotlinClass(StakingDetailViewModel.class), this.parameters);
    }
}
