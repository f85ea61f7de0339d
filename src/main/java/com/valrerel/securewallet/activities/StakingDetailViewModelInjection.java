package com.valrerel.securewallet.activities;

import android.content.ComponentCallbacks;

import e5.d0_2;

import app.collections.g_2;
import app.collections.j_2;

import app.assets.DetailViewModel;

/**
 * Resolves DetailViewModel for the host through d0_2.j, passing both ownerProducer and the
 * parameters supplier. Only the qualifier argument is dropped.
 */
public final class StakingDetailViewModelInjection extends g_2 implements p7.a_2 {
    public final ComponentCallbacks $this_viewModel;
    public final p7.a_2 $ownerProducer;
    public final p7.a_2 $parameters;

    public StakingDetailViewModelInjection(ComponentCallbacks componentCallbacks, e9.a_2 qualifier, p7.a_2 ownerProducer, p7.a_2 parameters) {
        super(0);
        this.$this_viewModel = componentCallbacks;
        this.$ownerProducer = ownerProducer;
        this.$parameters = parameters;
    }

    @Override
    public final Object a() {
        ComponentCallbacks componentCallbacks = this.$this_viewModel;
        p7.a_2 ownerProducer = this.$ownerProducer;
        return d0_2.j(componentCallbacks, null, j_2.a(DetailViewModel.class), ownerProducer, this.$parameters);
    }
}
