/*
 * Hooks CancelFavorReasonActivity into Hilt. A context-available listener registered in the
 * constructor injects the activity's members from the component of an ActivityComponentManager
 * that is built lazily once. When onCreate runs, initSavedStateHandle passes default creation
 * extras to the manager's SavedStateHandleHolder if it is still invalid, and onDestroy clears the
 * holder. ViewModels get Hilt's activity factory as the default.
 */
package com.nortavo.neighborfavor.runner.feature.cancel;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.nortavo.neighborfavor.runner.base.FavorActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class Hilt_CancelFavorReasonActivity extends FavorActivity implements GeneratedComponentManagerHolder {
  /**
   * Read without a lock first, so it must be volatile for the double-checked creation in
   * componentManager() to be safe.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_CancelFavorReasonActivity() {
    super();
    // Listener added here so it exists before the context becomes available and can trigger inject
    // on time.
    registerContextListener();
  }

  private SavedStateHandleHolder savedStateHandleHolder;

  // Hands the creation extras to the holder while it has no saved state handle yet.
  private void initSavedStateHandle() {
    // Only a GeneratedComponentManager application gets a holder. Otherwise the field stays null and the clear in
    // onDestroy is skipped.
    if (getApplication() instanceof GeneratedComponentManager) {
      // Reuses the single component manager, so the holder belongs to the same component that
      // injected this activity.
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the common path skips the lock, and only the first callers
    // synchronize and build the manager.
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
      // Marking the flag first makes repeated calls harmless, even if inject is called again.
      injected = true;
      ((CancelFavorReasonActivityInjector) generatedComponent()).injectCancelFavorReasonActivity(((CancelFavorReasonActivity) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory decorates the framework default, so ViewModels without Hilt bindings still
    // fall back to it.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Placed after super.onCreate, so injection from the context listener has already happened.
    initSavedStateHandle();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Stays null when the application is not a GeneratedComponentManager, so this check avoids a
    // NullPointerException.
    if (savedStateHandleHolder != null) {
    savedStateHandleHolder.clear();
    }
  }
}
