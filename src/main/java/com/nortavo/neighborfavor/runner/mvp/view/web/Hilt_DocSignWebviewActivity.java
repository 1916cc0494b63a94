/*
 * Injects the activity's dependencies exactly once, as soon as a Context becomes available. The
 * constructor registers a listener. When it fires, injectIfNeeded gets the activity component from
 * a component manager that is built lazily and shared, and passes this activity to it. onCreate
 * then gives a saved-state holder the default view-model extras when the application hosts the
 * component manager, and onDestroy clears that holder. The view-model factory is wrapped so view
 * models draw on the same component.
 */
package com.nortavo.neighborfavor.runner.mvp.view.web;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.nortavo.neighborfavor.runner.base.FavorActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

abstract class Hilt_DocSignWebviewActivity extends FavorActivity implements GeneratedComponentManagerHolder {

    /**
     * Volatile so the double-checked creation in componentManager shows a fully built manager to
     * every thread.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Set before the inject call, so a repeated listener callback never injects a second time.
     */
    private boolean injected = false;

    private SavedStateHandleHolder savedStateHandleHolder;

    Hilt_DocSignWebviewActivity() {
        super();

        // Registered in the constructor so it is in place before ComponentActivity dispatches
        // context availability inside onCreate, which means fields are injected before subclass
        // onCreate bodies run.
        registerContextListener();
    }

    private void initSavedStateHandles() {
        // This runs only when the application implements GeneratedComponentManager. Otherwise the holder stays null
        // and onDestroy skips it.
        if (getApplication() instanceof GeneratedComponentManager)
            if ((savedStateHandleHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectIfNeeded();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Checking again under the lock stops two threads that both saw null from each
                // creating a manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Protected so a subclass can supply another manager; componentManager calls it at most once
     * per instance.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((DocSignWebviewActivityInjector) generatedComponent()).injectActivity(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The super factory is passed as the fallback for view models the component does not
        // provide.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, by which point injection is done and the component manager
        // exists.
        initSavedStateHandles();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
