package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import cg.c_2;
import cg.e_2;

import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.BaseActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Injection base for FavorNotesActivity. It injects once a context is available and releases the
 * saved-state holder when the activity is destroyed.
 */
abstract class Hilt_FavorNotesActivity extends BaseActivity implements c_2 {
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();
  private boolean injected = false;

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * The listener is registered in the constructor so it exists before any context arrives.
   */
  Hilt_FavorNotesActivity() {
    super();
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new g.b_2() {
      @Override
      public void a(Context context) {
        injectIfNeeded();
      }
    });
  }

  private void initSavedStateHandle() {
    // The holder is only fetched when the application is a cg.b_2. Otherwise it stays null.
    if (getApplication() instanceof cg.b_2) {
      savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
      // Only an invalid holder receives the default creation extras.
      if(savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  /**
   * The flag keeps repeated context callbacks from injecting twice.
   */
  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((FavorNotesActivityInjector) M0()).inject((FavorNotesActivity) e_2.a(this));
    }
  }

  @Override
  public final Object M0() {
    return getComponentManager().generatedComponent();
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
    // Null when onCreate skipped the holder.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
