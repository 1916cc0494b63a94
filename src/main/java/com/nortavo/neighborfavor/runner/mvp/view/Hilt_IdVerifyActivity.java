/*
 * Performs Hilt member injection for IdVerifyActivity and prepares saved-state handling for view
 * models built through Hilt. The constructor registers a context listener, so inject runs as soon
 * as the activity's context becomes available. onCreate then calls super first and links the
 * SavedStateHandleHolder from the lazily created ActivityComponentManager. onDestroy clears that
 * holder if it was set.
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

public abstract class Hilt_IdVerifyActivity extends FavorActivity implements
    GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();

  /**
   * inject is protected and reachable from the listener, so this flag limits injection to one run
   * per instance.
   */
  private boolean injected = false;

  /**
   * Stays null unless the application is a Hilt component holder; onDestroy checks for null before
   * clearing.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  Hilt_IdVerifyActivity() {
    // Registering in the constructor puts the listener in place before creation dispatches context
    // availability.
    addContextListener();
  }

  private void initSavedStateHandles() {
    if (getApplication() instanceof GeneratedComponentManager) {
      this.savedStateHandleHolder =
          componentManager().getSavedStateHandleHolder();
      // Creation extras are given to the holder only when it reports itself invalid. Otherwise its
      // current state is left as it is.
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
    // Double-checked locking: the outer test skips the lock once the manager is set, and the inner
    // test stops two threads from each creating one.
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
      injected = true;
      ((IdVerifyActivityInjector) generatedComponent()).inject((IdVerifyActivity) UnsafeCasts.unsafeCast(this));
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
    // super.onCreate runs first, so the context listener has already injected before the holder is
    // set up.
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
