package com.nortavo.neighborfavor.runner.feature.cancel;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.nortavo.neighborfavor.runner.base.FavorActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Base for CancelFavorReasonActivity. Members are injected from the context-available callback,
 * and the saved state handle holder is managed across create and destroy.
 */
public abstract class Hilt_CancelFavorReasonActivity extends FavorActivity implements cg.c_2 {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_CancelFavorReasonActivity() {
    super();
    // The listener must exist before the context becomes available, so it is added during
    // construction.
    registerContextListener();
  }

  private SavedStateHandleHolder savedStateHandleHolder;

  // Hands the creation extras to the holder while it has no saved state handle yet.
  private void initSavedStateHandle() {
    // Only a cg.b_2 application gets a holder. Otherwise the field stays null and the clear in
    // onDestroy is skipped.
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
    // The volatile read avoids locking once the manager exists. The lock ensures only one manager
    // is ever created.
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
    // Marking injected first keeps a second context callback from injecting again.
    if (!injected) {
      injected = true;
      ((CancelFavorReasonActivityInjector) M0()).inject(((CancelFavorReasonActivity) cg.e_2.a(this)));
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
    // Guards the case where onCreate never assigned a holder.
    if (savedStateHandleHolder != null) {
    savedStateHandleHolder.clear();
    }
  }
}
