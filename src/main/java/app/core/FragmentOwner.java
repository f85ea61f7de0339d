/*
 * Supplies the lifecycle, saved-state registry, view model store and default view model factory to
 * code hosted by a fragment. The lifecycle registry and the saved-state controller are created
 * lazily and together on the first call to getLifecycle, getViewModelStore or
 * getSavedStateRegistry. The caller supplies the store, which is returned as it is. The factory is
 * built once and cached, combining the fragment's application, this owner's saved state and the
 * fragment's arguments.
 */
package app.core;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.savedstate.SavedStateRegistry;

import androidx.savedstate.SavedStateRegistryController;
import androidx.savedstate.SavedStateRegistryOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

// Class representing an owner implementation for a lifecycle object inside a fragment
public class FragmentOwner implements HasDefaultViewModelProviderFactory, SavedStateRegistryOwner, ViewModelStoreOwner {

    public final Fragment fragment;
    public ViewModelProvider.Factory defaultFactory;
    public LifecycleRegistry lifecycleRegistry = null;
    public SavedStateRegistryController savedStateController = null;
    public final ViewModelStore viewModelStore;

    public FragmentOwner(Fragment fragment, ViewModelStore viewModelStore) {
        this.fragment = fragment;
        this.viewModelStore = viewModelStore;
    }

    /**
     * This method does not call initializeIfNeeded, so one of the getters must have run first;
     * otherwise lifecycleRegistry is null and the call throws NullPointerException.
     */
    public void handleLifecycleEvent(Lifecycle.Event event) {

        lifecycleRegistry.handleLifecycleEvent(event);

    }

    @Override
    public Lifecycle getLifecycle() {
        this.initializeIfNeeded();
        return this.lifecycleRegistry;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        this.fragment.getDefaultViewModelProviderFactory();
        if (this.defaultFactory == null) {
            Application application = null;
            Context applicationContext = this.fragment.requireContext().getApplicationContext();

            // Unwraps ContextWrapper layers until an Application is found. If the chain ends at a
            // context that is not a wrapper, application stays null and the factory is created
            // without one.
            while (applicationContext instanceof ContextWrapper) {
                if (applicationContext instanceof Application) {
                    application = (Application) applicationContext;
                    break;
                }
                applicationContext = ((ContextWrapper) applicationContext).getBaseContext();
            }

            // Passing this as the owner makes the factory read the saved-state registry and
            // lifecycle of this owner, not those of the fragment.
            this.defaultFactory = new SavedStateViewModelFactory(application, this, this.fragment.getArguments());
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
        return this.savedStateController.getSavedStateRegistry();
    }

    /**
     * Both objects are created in one step keyed on lifecycleRegistry being null, so
     * savedStateController is non-null whenever lifecycleRegistry is.
     */
    public void initializeIfNeeded() {
        // Check if the lifecycle registry is not initialized
        if (this.lifecycleRegistry == null) {
            // Initialize the lifecycle registry with this owner
            this.lifecycleRegistry = new LifecycleRegistry(this);
            // Initialize the saved state controller for this owner
            this.savedStateController = SavedStateRegistryController.create(this);
        }
    }
}
