/*
 * Base activity that injects LegacyReceiptActivity's members through Hilt's
 * ActivityComponentManager and routes ViewModel creation through the same component. The
 * constructor registers a context-available listener that calls inject, which creates the
 * component manager on first use and passes the activity to a LegacyReceiptActivityInjector once.
 * After super.onCreate, the SavedStateHandleHolder is taken from the component manager when the
 * application holds a component, and onDestroy clears it.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.receipt;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LegacyReceiptActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the unsynchronized first read in componentManager sees a fully built manager
   * written by another thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_LegacyReceiptActivity() {
    // Registered in the constructor so that injection is tied to the moment the activity's context
    // becomes available.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_LegacyReceiptActivity.this.inject();
      }
    });
  }


  /**
   * Sets up the saved state handle holder when the application provides a {@link
   * GeneratedComponentManager}.
   */
  private void initSavedStateHandle() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Only an invalid holder receives the default creation extras, so a holder that is already
      // valid is left as it is.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Returns the {@link ActivityComponentManager}, creating it on first use.
   */
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      // Double-checked locking: the lock is taken only while the manager is still null, and the
      // second check stops two threads from each creating one.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new component manager for use in {@link #componentManager()}.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Injects the members of this activity, only once.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((LegacyReceiptActivityInjector)generatedComponent()).inject(UnsafeCasts.<LegacyReceiptActivity>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private SavedStateHandleHolder savedStateHandleHolder;

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the base factory so that ViewModels requested from this activity can be built by the
    // Hilt component.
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
    // Null when the application is not a GeneratedComponentManager, because initSavedStateHandle
    // then never assigns it.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
