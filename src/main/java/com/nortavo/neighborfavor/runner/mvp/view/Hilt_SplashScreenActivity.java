package com.nortavo.neighborfavor.runner.mvp.view;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.nortavo.neighborfavor.runner.base.FavorActivity;

import cg.c_2;
import cg.e_2;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Package-private injection base for SplashScreenActivity. The listener added in the constructor
 * triggers injection.
 */
abstract class Hilt_SplashScreenActivity extends FavorActivity implements
    c_2 {
  private volatile ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private SavedStateHandleHolder savedStateHandleHolder;

  Hilt_SplashScreenActivity() {
    // Added during construction so it is registered before the context is available.
    addContextListener();
  }

  private void initSavedStateHandles() {
    // Saved-state handles exist only when the application passes this check. Otherwise the holder
    // stays null.
    if (getApplication() instanceof cg.b_2) {
      this.savedStateHandleHolder =
          getComponentManager().b();
      if (savedStateHandleHolder.b())  {
        savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  private void addContextListener() {
    addOnContextAvailableListener(new g.b_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking. Volatile publication plus the inner check produce one manager.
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
    // Flag set before the call, so repeated callbacks never reach it again.
    if (!injected) {
      injected = true;
      ((SplashScreenCallback) M0()).onSplashScreen((SplashScreenActivity) e_2.a(this));
    }
  }

  @Override
  public final Object M0() {
    return getComponentManager().M0();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return Zf.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandles();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Guards the case where the holder was never created.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a();
    }
  }
}
