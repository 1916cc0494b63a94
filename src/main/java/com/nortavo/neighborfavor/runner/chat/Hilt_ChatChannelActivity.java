package com.nortavo.neighborfavor.runner.chat;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.nortavo.neighborfavor.runner.base.FavorActivity;

import dagger.hilt.android.internal.managers.a_2;
import dagger.hilt.android.internal.managers.g_2;

public abstract class Hilt_ChatChannelActivity extends FavorActivity implements cg.c_2 {
  private volatile a_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Registered in the constructor so injection is triggered as soon as a context becomes
   * available.
   */
  Hilt_ChatChannelActivity() {
    addContextListener();
  }

  private g_2 savedStateHandleHolder;

  /**
   * Does nothing unless the application implements cg.b_2. The holder then stays null, and
   * onDestroy skips it.
   */
  private void initSavedStateHandles() {
    if (getApplication() instanceof cg.b_2) {
      savedStateHandleHolder = getComponentManager().b();
      if (savedStateHandleHolder.b()) {
        savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
      }
    }

  }

  private void addContextListener() {
    addOnContextAvailableListener(new g.b_2() {
      @Override
      public void a(Context context) {
        injectIfNecessary();
      }
    });
  }

  /**
   * Double-checked locking: the volatile field lets later calls skip the lock once the manager
   * exists.
   */
  public final a_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected a_2 createComponentManager() {
    return new a_2(this);
  }

  /**
   * The flag is set before injecting, so repeated context callbacks inject at most once.
   */
  protected void injectIfNecessary() {
    if (!injected) {
      injected = true;
      ((ChatChannelActivityInjector) M0()).inject((ChatChannelActivity) cg.e_2.a(this));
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
    // Runs after super.onCreate so the default creation extras are ready when they are passed on.
    initSavedStateHandles();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when initSavedStateHandles found no matching application type.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a();
    }
  }
}
