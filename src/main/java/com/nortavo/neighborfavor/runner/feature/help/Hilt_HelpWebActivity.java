package com.nortavo.neighborfavor.runner.feature.help;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import cg.c_2;
import cg.e_2;

import com.nortavo.neighborfavor.runner.base.FavorActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class Hilt_HelpWebActivity extends FavorActivity implements c_2 {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  private boolean injected = false;

  Hilt_HelpWebActivity() {
    super();
    // Registered in the constructor, so inject runs during super.onCreate, before subclass code
    // uses injected fields.
    addContextListener();
  }

  private void initSavedStateHandle() {
    // Skipped unless the application is a cg.b_2. The holder then stays null, and onDestroy skips
    // clearing it.
    if (getApplication() instanceof cg.b_2) {
       savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
       // Extras are set only when the holder is invalid; a valid holder keeps its own.
       if (savedStateHandleHolder.isInvalid()) {
         savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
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
    // The listener can fire again, so this flag keeps injection to one run.
    if (!injected) {
      injected = true;
      ((HelpWebActivityInjector) M0()).injectHelpWebActivity((HelpWebActivity) e_2.a(this));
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
    // The holder is null when initSavedStateHandle skipped it or never ran.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
