/*
 * Abstract FavorActivity base that injects AddonActivity's dependencies through Dagger Hilt and
 * manages its saved-state holder. The constructor registers a context-available listener, so
 * injection happens while super.onCreate runs, before initSavedStateHandle reads the component.
 * One lazily created activity component manager is shared by injection, generatedComponent and the
 * saved-state setup. onDestroy clears the holder that onCreate obtained.
 */
package com.nortavo.neighborfavor.runner.mvp.view;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.nortavo.neighborfavor.runner.base.FavorActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

abstract class Hilt_AddonActivity extends FavorActivity implements GeneratedComponentManagerHolder {
    /**
     * volatile so that the double-checked lazy init in componentManager hands other threads a
     * fully built manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Guards injectMembers so the dependencies are injected at most once, even if the context
     * listener fires again.
     */
    private boolean injected = false;

    private SavedStateHandleHolder savedStateHandleHolder;

    Hilt_AddonActivity() {
        super();
        // Must be registered in the constructor, before onCreate dispatches context-available
        // listeners, or injection would never run.
        registerContextListener();
    }

    private void initSavedStateHandle() {
        // The holder is set up only when the application is a Hilt component manager; otherwise
        // savedStateHandleHolder stays null and onDestroy skips it.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // An invalid holder has no extras yet, so it receives the activity's default view
            // model creation extras.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectMembers();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads from both creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectMembers() {
        // The component must implement AddonActivityInjector and this object must really be an
        // AddonActivity; otherwise a cast throws ClassCastException.
        if (!injected) {
            injected = true;
            ((AddonActivityInjector) generatedComponent()).injectAddonActivity(((AddonActivity) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory to Hilt's DefaultViewModelFactories, which returns the
        // factory this activity's view models are created with.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first because it fires the context listener that injects members;
        // initSavedStateHandle then reuses the same component manager.
        super.onCreate(savedInstanceState);
        initSavedStateHandle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
