/*
 * Injects FavorNotesActivity from a lazily created activity component and manages a saved-state
 * holder across the activity's lifecycle. The constructor registers a context-available listener,
 * so injection runs when the activity first receives a context rather than in a lifecycle override
 * here. onCreate then fetches the holder and onDestroy clears it. generatedComponent() and
 * injection both go through componentManager(), which builds the manager once under a lock.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.BaseActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

abstract class Hilt_FavorNotesActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();
  private boolean injected = false;

  /**
   * Shared between onCreate, which fills it, and onDestroy, which clears it.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  Hilt_FavorNotesActivity() {
    super();
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectIfNeeded();
      }
    });
  }

  private void initSavedStateHandle() {
    // The holder is only fetched when the application is a GeneratedComponentManager. Otherwise it stays null.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // An invalid holder is given the activity's default ViewModel creation extras before use.
      if(savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  /**
   * Casts the component to FavorNotesActivityInjector. The flag is set first, so a second context
   * callback does nothing.
   */
  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((FavorNotesActivityInjector) generatedComponent()).inject((FavorNotesActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the inherited factory so ViewModels without an explicit factory come from the activity
    // component.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandle();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The null check covers applications that are not a GeneratedComponentManager, where no holder
    // was fetched.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
