package app.core;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.savedstate.SavedStateRegistry;

import savedstate.SavedStateController;
import savedstate.SavedStateOwner;
import viewmodel.FragmentLifecycleOwner;
import viewmodel.ProviderOwner;
import viewmodel.SavedStateViewModelFactory;
import viewmodel.ViewModelFactories;
import viewmodel.ViewModelStore;

// Class representing an owner implementation for a lifecycle object inside a fragment
public class FragmentOwner implements FragmentLifecycleOwner, SavedStateOwner, ProviderOwner {

    public final Fragment fragment;
    public ViewModelFactories.DefaultFactoryProvider defaultFactory;
    public LifecycleRegistry lifecycleRegistry = null;
    public SavedStateController savedStateController = null;
    public final ViewModelStore viewModelStore;

    public FragmentOwner(Fragment fragment, ViewModelStore viewModelStore) {
        this.fragment = fragment;
        this.viewModelStore = viewModelStore;
    }

    public void handleLifecycleEvent(Lifecycle.Event event) {

        lifecycleRegistry.d("handleLifecycleEvent");
        lifecycleRegistry.g(event.e());

    }

    @Override
    public Lifecycle getLifecycle() {
        this.initializeIfNeeded();
        return this.lifecycleRegistry;
    }

    @Override
    public ViewModelFactories.DefaultFactoryProvider getDefaultViewModelProviderFactory() {
        ViewModelFactories.DefaultFactoryProvider defaultProviderFactory = this.fragment.g();
        if (!defaultProviderFactory.equals(this.fragment.T)) {
            this.defaultFactory = defaultProviderFactory;
            return defaultProviderFactory;
        }
        if (this.defaultFactory == null) {
            Application application = null;
            Context applicationContext = this.fragment.a0().getApplicationContext();

            while (applicationContext instanceof ContextWrapper) {
                if (applicationContext instanceof Application) {
                    application = (Application) applicationContext;
                    break;
                }
                applicationContext = ((ContextWrapper) applicationContext).getBaseContext();
            }

            this.defaultFactory = new SavedStateViewModelFactory(application, this, this.fragment.j);
        }
        return this.defaultFactory;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        this.initializeIfNeeded();
        return this.viewModelStore;
    }

    @Override
    public SavedStateRegistry getSavedStateRegistry() {
        this.initializeIfNeeded();
        return this.savedStateController.savedStateRegistry;
    }

    public void initializeIfNeeded() {
        // Check if the lifecycle registry is not initialized
        if (this.lifecycleRegistry == null) {
            // Initialize the lifecycle registry with this owner
            this.lifecycleRegistry = new LifecycleRegistry(this);
            // Initialize the saved state controller for this owner
            this.savedStateController = new SavedStateController(this);
        }
    }
}
