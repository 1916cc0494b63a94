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
 * Injection base for IdVerifyActivity. Injection is driven by the context-available listener
 * registered in the constructor.
 */
public abstract class Hilt_IdVerifyActivity extends FavorActivity implements
    c_2 {
  private volatile ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private SavedStateHandleHolder savedStateHandleHolder;

  Hilt_IdVerifyActivity() {
    // Registered here so the listener is in place before the activity receives its context.
    addContextListener();
  }

  private void initSavedStateHandles() {
    // Saved-state handles are set up only when the application passes this type check. Otherwise
    // the holder stays null and onDestroy skips it.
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
    // Double-checked locking on a volatile field. The second check inside the lock keeps the
    // manager single even under a race.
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
      // Set before injecting, so any repeat context callback does nothing.
      injected = true;
      ((IdVerifyActivityInjector) M0()).inject((IdVerifyActivity) e_2.a(this));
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
