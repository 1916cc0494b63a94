/*
 * Public abstract FavorActivity base through which Dagger Hilt injects CheckoutFlowActivity and
 * prepares its saved-state holder. Injection is triggered by a context-available listener
 * registered in the constructor, so it completes during super.onCreate, before
 * initSavedStateHandle asks the component manager for the holder. That manager is created lazily,
 * once, and shared by all three uses. onDestroy clears the holder if one was obtained.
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

public abstract class Hilt_CheckoutFlowActivity extends FavorActivity implements GeneratedComponentManagerHolder {
    /**
     * volatile is required for the double-checked initialization in componentManager to publish
     * the manager correctly across threads.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Flipped before injecting, so a repeated context callback never injects a second time.
     */
    private boolean injected = false;

    private SavedStateHandleHolder savedStateHandleHolder;

    Hilt_CheckoutFlowActivity() {
        super();
        // Registration has to happen before onCreate, which is when context-available listeners
        // fire, so it is done in the constructor.
        registerContextListener();
    }

    private void initSavedStateHandle() {
        // Without a Hilt component manager as the application, no holder is fetched and onDestroy
        // finds null.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // Extras are filled in only when the holder is invalid, using the activity's default
            // view model creation extras.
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
        // Lock-free check first, then a recheck inside the lock, so concurrent first calls still
        // create just one manager.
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
        // Requires the component to implement CheckoutFlowInjector and this to be a
        // CheckoutFlowActivity; either mismatch throws ClassCastException.
        if (!injected) {
            injected = true;
            ((CheckoutFlowInjector) generatedComponent()).inject(((CheckoutFlowActivity) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's DefaultViewModelFactories wraps the superclass factory and returns the one this
        // activity's view models are built with.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection happens inside this superclass call via the context listener, so the
        // saved-state setup that follows sees an initialized component manager.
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
