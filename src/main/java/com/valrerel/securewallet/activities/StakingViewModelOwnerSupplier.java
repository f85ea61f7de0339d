package com.valrerel.securewallet.activities;

import android.content.ComponentCallbacks;

import e1.b_2;

import app.collections.g_2;

import x0.t_2;
import x0.u_2;

/**
 * Supplies the host's view-model store and saved-state owner.
 */
public final class StakingViewModelOwnerSupplier extends g_2 implements p7.a_2 {
    public final ComponentCallbacks $this_getViewModelFactory;

    public StakingViewModelOwnerSupplier(ComponentCallbacks componentCallbacks) {
        super(0);
        this.$this_getViewModelFactory = componentCallbacks;
    }

    @Override
    public final Object a() {
        ComponentCallbacks componentCallbacks = this.$this_getViewModelFactory;
        // Throws ClassCastException if the host is not a u_2.
        u_2 storeOwner = (u_2) componentCallbacks;
        // savedStateOwner is null when the host is not a b_2.
        b_2 savedStateOwner = componentCallbacks instanceof b_2 ? (b_2) componentCallbacks : null;
        k4.e_2.j(storeOwner, "storeOwner");
        t_2 viewModelStore = storeOwner.k();
        k4.e_2.i(viewModelStore, "storeOwner.viewModelStore");
        return new t8.a_2(viewModelStore, savedStateOwner);
    }
}
