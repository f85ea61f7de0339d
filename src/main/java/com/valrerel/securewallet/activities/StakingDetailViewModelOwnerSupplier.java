package com.valrerel.securewallet.activities;

import android.content.ComponentCallbacks;

import androidx.savedstate.SavedStateRegistryOwner;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import org.koin.androidx.viewmodel.ViewModelOwner;

/**
 * Supplies the host's view-model store and saved-state owner for StakingDetailViewModel lookup.
 */
public final class StakingDetailViewModelOwnerSupplier extends Lambda implements Function0 {
    public final ComponentCallbacks component;

    public StakingDetailViewModelOwnerSupplier(ComponentCallbacks componentCallbacks) {
        super(0);
        this.component = componentCallbacks;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.component;
        // Throws ClassCastException if the host is not a ViewModelStoreOwner.
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) componentCallbacks;
        // savedStateOwner is null when the host is not a SavedStateRegistryOwner.
        SavedStateRegistryOwner savedStateOwner = componentCallbacks instanceof SavedStateRegistryOwner ? (SavedStateRegistryOwner) componentCallbacks : null;
        Intrinsics.checkNotNullParameter(storeOwner, "storeOwner");
        ViewModelStore viewModelStore = storeOwner.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "storeOwner.viewModelStore");
        return new ViewModelOwner(viewModelStore, savedStateOwner);
    }
}
