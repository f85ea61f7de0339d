/*
 * Supplies the account view model on demand: invoke gets the Koin container tied to the stored
 * component and asks it for an AccountViewModel with no qualifier and no parameters. The
 * constructor drops its qualifier and function arguments.
 */
package com.valrerel.securewallet.activities;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

import app.assets.AccountViewModel;

public final class AuthViewModelProvider extends Lambda implements Function0 {
    public final ComponentCallbacks component;

    public AuthViewModelProvider(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 function0) {
        super(0);
        this.component = componentCallbacks;
    }

    @Override
    public final Object invoke() {
        return ComponentCallbackExtKt.getKoin(this.component).get(Reflection.getOrCreateKotlinClass(AccountViewModel.class), null, null);
    }
}
