/*
 * Connects SplashScreenActivity to its Hilt component and saved-state holder. A listener added in
 * the constructor calls inject once the context is available, and inject hands this activity to
 * the component's onSplashScreen. onCreate calls super first and then links the
 * SavedStateHandleHolder from the lazily built ActivityComponentManager. onDestroy clears that
 * holder when it exists. The class is package-private.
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

abstract class Hilt_SplashScreenActivity extends FavorActivity implements
    GeneratedComponentManagerHolder {
  /**
   * Volatile so that the unlocked read in componentManager sees a complete manager.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();

  /**
   * Keeps the component call in inject to one run per instance.
   */
  private boolean injected = false;

  private SavedStateHandleHolder savedStateHandleHolder;

  Hilt_SplashScreenActivity() {
    addContextListener();
  }

  private void initSavedStateHandles() {
    // Skipped for an application that is not a Hilt component holder, leaving the holder null.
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
    // Takes the lock only while the manager is unset and re-checks inside, so a single manager is
    // created.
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
    // The component is cast to SplashScreenCallback and its onSplashScreen receives this instance
    // as SplashScreenActivity. The flag limits this to one call.
    if (!injected) {
      injected = true;
      ((SplashScreenCallback) generatedComponent()).onSplashScreen((SplashScreenActivity) UnsafeCasts.unsafeCast(this));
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
    // super.onCreate first, so the listener has already run inject before the holder is linked.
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
