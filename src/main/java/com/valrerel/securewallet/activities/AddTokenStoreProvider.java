/*
 * Supplies the Koin ViewModelOwner for a component. When invoked, it pairs the component's
 * ViewModelStore with the component as SavedStateRegistryOwner, or with null when the component is
 * not one. AddTokenActivity hands an instance to AddTokenViewModelResolver as the owner producer.
 */
package com.valrerel.securewallet.activities;

import android.content.ComponentCallbacks;

import androidx.savedstate.SavedStateRegistryOwner;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import org.koin.androidx.viewmodel.ViewModelOwner;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModelStore;

public final class AddTokenStoreProvider extends Lambda implements Function0 {
    public final ComponentCallbacks component;

    public AddTokenStoreProvider(ComponentCallbacks componentCallbacks) {
        super(0);
        this.component = componentCallbacks;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        ComponentCallbacks componentCallbacks = this.component;
        // The cast throws ClassCastException if the component is not a ViewModelStoreOwner. An
        // AppCompatActivity is both a ViewModelStoreOwner and a SavedStateRegistryOwner.
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) componentCallbacks;
        SavedStateRegistryOwner savedStateRegistryOwner = componentCallbacks instanceof SavedStateRegistryOwner ? (SavedStateRegistryOwner) componentCallbacks : null;
        Intrinsics.checkNotNullParameter(storeOwner, "storeOwner");
        ViewModelStore viewModelStore = storeOwner.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "storeOwner.viewModelStore");
        return new ViewModelOwner(viewModelStore, savedStateRegistryOwner);
    }
}
