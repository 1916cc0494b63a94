/*
 * Joins ShoppingActivity to Hilt. The constructor registers a context listener, and that listener
 * runs the one-time injection through ShoppingActivityInjector. The activity component manager is
 * created lazily under a lock and backs both injection and generatedComponent. After
 * super.onCreate the saved-state holder is fetched from the manager and seeded with default extras
 * if it is invalid. onDestroy clears the holder.
 */
package com.nortavo.neighborfavor.runner.feature.shopping;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import com.nortavo.neighborfavor.runner.base.FavorActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class Hilt_ShoppingActivity extends FavorActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the double-checked creation in componentManager never hands out a half-built
     * manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock;
    /**
     * Keeps injection to a single run even if the context listener fires more than once.
     */
    private boolean injected;
    private SavedStateHandleHolder savedStateHandleHolder;

    Hilt_ShoppingActivity() {
        super();
        this.componentManagerLock = new Object();
        this.injected = false;
        // Registered in the constructor so the listener is in place before the activity first gets
        // a context.
        registerContextListener();
    }

    /**
     * Acts only when the application is a GeneratedComponentManager. Otherwise savedStateHandleHolder stays null and
     * onDestroy skips it.
     */
    private void initSavedStateHandle() {
        if (getApplication() instanceof GeneratedComponentManager) {
            this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // An invalid holder is given this activity's default view model creation extras before
            // use.
            if (this.savedStateHandleHolder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    // Injection runs as soon as the activity has a context.
    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectIfNecessary();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        // Same double-checked pattern: the lock is only taken while the manager is still null, and
        // the second test prevents duplicate creation.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectIfNecessary() {
        if (!this.injected) {
            // Set before injecting, so a failed injection is not attempted again.
            this.injected = true;
            ((ShoppingActivityInjector) generatedComponent()).injectActivity((ShoppingActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass factory to Hilt's activity factory helper instead of replacing it
        // outright.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is only set up here, so it stays null until onCreate has run.
        initSavedStateHandle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.savedStateHandleHolder != null) {
            this.savedStateHandleHolder.clear();
        }
    }
}
