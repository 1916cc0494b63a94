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
 * Injection base for ReturnFavorActivity. Injection runs when the context-available listener
 * registered in the constructor fires.
 */
public abstract class Hilt_ReturnFavorActivity extends FavorActivity implements
    c_2 {
  private volatile ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private SavedStateHandleHolder savedStateHandleHolder;

  Hilt_ReturnFavorActivity() {
    // Must happen at construction so the listener precedes the activity receiving its context.
    addContextListener();
  }

  private void initSavedStateHandles() {
    // The holder is created only when the application passes this check. Otherwise it stays null
    // for onDestroy.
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
    // Double-checked locking. The volatile read is lock-free once set, and the inner check stops a
    // second manager.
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
      // Set first, so the injection call runs at most once.
      injected = true;
      ((ReturnFavorActivityInjector) M0()).injectReturnFavorActivity((ReturnFavorActivity) e_2.a(this));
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
    // Null when the application check failed or initSavedStateHandles never ran.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a();
    }
  }
}
