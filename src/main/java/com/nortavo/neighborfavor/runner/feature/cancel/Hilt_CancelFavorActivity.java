package com.nortavo.neighborfavor.runner.feature.cancel;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.nortavo.neighborfavor.runner.base.FavorActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Base for CancelFavorActivity. It injects members once a context is available and keeps the saved
 * state handle holder for its lifetime.
 */
public abstract class Hilt_CancelFavorActivity extends FavorActivity implements cg.c_2 {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_CancelFavorActivity() {
    super();
    // Registered in the constructor so the listener is already in place when the context first
    // becomes available.
    registerContextListener();
  }

  private SavedStateHandleHolder savedStateHandleHolder;

  // Hands the creation extras to the holder while it has no saved state handle yet.
  private void initSavedStateHandle() {
    // Skipped unless the application is a cg.b_2. In that case the holder stays null and onDestroy
    // leaves it alone.
    if (getApplication() instanceof cg.b_2) {
      savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new g.b_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking on a volatile field. Concurrent callers share one manager, and only
    // the first access takes the lock.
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
    // The flag is set before injecting, so a repeated context callback does no second injection.
    if (!injected) {
      injected = true;
      ((CancelFavorActivityInjector) M0()).inject(((CancelFavorActivity) cg.e_2.a(this)));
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
    initSavedStateHandle();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The holder is null when initSavedStateHandle did not set it, for example when the
    // application check failed.
    if (savedStateHandleHolder != null) {
    savedStateHandleHolder.clear();
    }
  }
}
