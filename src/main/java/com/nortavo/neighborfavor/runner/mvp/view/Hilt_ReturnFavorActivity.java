/*
 * Gives ReturnFavorActivity Hilt member injection plus the saved-state holder used by Hilt view
 * models. A listener registered in the constructor calls inject when the context becomes
 * available. onCreate runs super first and then obtains the holder from the lazily created
 * ActivityComponentManager, and onDestroy clears the holder if it was obtained. Nothing is linked
 * when the application is not a Hilt component holder.
 */
package com.nortavo.neighborfavor.runner.mvp.view;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.nortavo.neighborfavor.runner.base.FavorActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class Hilt_ReturnFavorActivity extends FavorActivity implements
    GeneratedComponentManagerHolder {
  /**
   * Volatile, because componentManager reads it before taking the lock.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();

  /**
   * Makes inject idempotent per instance.
   */
  private boolean injected = false;

  private SavedStateHandleHolder savedStateHandleHolder;

  Hilt_ReturnFavorActivity() {
    addContextListener();
  }

  private void initSavedStateHandles() {
    if (getApplication() instanceof GeneratedComponentManager) {
      this.savedStateHandleHolder =
          componentManager().getSavedStateHandleHolder();
      // Creation extras go in only when the holder is invalid; a holder that is still valid keeps
      // its current state.
      if (savedStateHandleHolder.isInvalid())  {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  private void addContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked creation: once the manager is set, later calls return it without locking.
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

  protected void inject() {
    if (!injected) {
      // The component is cast to ReturnFavorActivityInjector and injectReturnFavorActivity
      // receives this instance as the concrete subclass.
      injected = true;
      ((ReturnFavorActivityInjector) generatedComponent()).injectReturnFavorActivity((ReturnFavorActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory takes the framework default as its delegate for view models it does not
    // create.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandles();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The null test covers the case where onCreate skipped setup for a non-Hilt application.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
