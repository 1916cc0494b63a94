/*
 * Abstract FavorActivity base that has Dagger Hilt inject ApplicantActivity's dependencies and
 * keeps its saved-state holder. Registering a context-available listener in the constructor makes
 * injection run inside super.onCreate, ahead of initSavedStateHandle. One component manager,
 * created on first use, serves injection, generatedComponent and saved-state setup. The holder set
 * in onCreate is cleared again in onDestroy.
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

abstract class Hilt_ApplicantActivity extends FavorActivity implements GeneratedComponentManagerHolder {
    /**
     * volatile makes the lazily assigned manager safely visible to threads that read it without
     * taking the lock.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Set before injecting, so injectMembers performs the injection at most once per activity
     * instance.
     */
    private boolean injected = false;

    private SavedStateHandleHolder savedStateHandleHolder;

    Hilt_ApplicantActivity() {
        super();
        // Listeners are dispatched during onCreate, so registering one any later than construction
        // would miss injection entirely.
        registerContextListener();
    }

    private void initSavedStateHandle() {
        // Skipped unless the application is a Hilt component manager, which leaves
        // savedStateHandleHolder null; onDestroy checks for that.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // Only an invalid holder is given the default view model creation extras; a valid one
            // keeps what it already has.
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
        // The first null check avoids locking on every call; the second, under the lock, ensures
        // only one manager is ever created.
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
        // Casts throw ClassCastException unless the component implements ApplicantActivityMembers
        // and this is an ApplicantActivity.
        if (!injected) {
            injected = true;
            ((ApplicantActivityMembers) generatedComponent()).inject(((ApplicantActivity) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Delegates to Hilt's DefaultViewModelFactories, wrapping the superclass factory to
        // produce the one used for this activity's view models.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call injects members through the context listener; saved-state setup
        // comes after and shares the component manager.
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
