/*
 * Provides Hilt injection and saved-state wiring for ReceiptDetailsActivity. Its constructor adds
 * a listener that calls inject once the activity's context is available. onCreate then links the
 * SavedStateHandleHolder from the lazily built ActivityComponentManager, and onDestroy clears it.
 * The class is package-private, so only code in this package can extend it.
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

abstract class Hilt_ReceiptDetailsActivity extends FavorActivity implements
    GeneratedComponentManagerHolder {
  /**
   * Volatile to support the lock-free first read in componentManager.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();

  /**
   * Prevents a second injection if inject runs again.
   */
  private boolean injected = false;

  /**
   * Remains null when the application is not a Hilt component holder, and onDestroy tests for
   * that.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  Hilt_ReceiptDetailsActivity() {
    // The listener must be registered before creation, because context availability is dispatched
    // during onCreate.
    addContextListener();
  }

  private void initSavedStateHandles() {
    if (getApplication() instanceof GeneratedComponentManager) {
      this.savedStateHandleHolder =
          componentManager().getSavedStateHandleHolder();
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
    // The outer null test avoids locking once the manager is set. The inner test, under the lock,
    // keeps it to one instance.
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
      // The component is cast to ReceiptDetailsInjector and receives this instance as
      // ReceiptDetailsActivity.
      injected = true;
      ((ReceiptDetailsInjector) generatedComponent()).inject((ReceiptDetailsActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // super.onCreate first: injection happens via the listener before the holder is linked.
    super.onCreate(savedInstanceState);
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
