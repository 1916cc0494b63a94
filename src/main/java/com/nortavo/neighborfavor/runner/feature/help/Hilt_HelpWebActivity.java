/*
 * Links HelpWebActivity to its Hilt component. The constructor registers a listener that injects
 * fields once the activity's context is available. onCreate then fetches the saved-state holder,
 * and onDestroy clears it. The component manager is created lazily under a lock, and the default
 * ViewModel factory is wrapped so Hilt can supply view models.
 */
package com.nortavo.neighborfavor.runner.feature.help;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import com.nortavo.neighborfavor.runner.base.FavorActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class Hilt_HelpWebActivity extends FavorActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked lock in componentManager hands other threads a fully built
   * manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  private boolean injected = false;

  Hilt_HelpWebActivity() {
    super();
    // Registered in the constructor, so injection needs no call from the subclass and happens as
    // soon as the context becomes available.
    addContextListener();
  }

  private void initSavedStateHandle() {
    // Skipped unless the application is a GeneratedComponentManager. The holder then stays null, and onDestroy skips
    // clearing it.
    if (getApplication() instanceof GeneratedComponentManager) {
       savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
       if (savedStateHandleHolder.isInvalid()) {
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
      // Set before the cast and call, so injection runs at most once even if the listener fires
      // again; a ClassCastException arises if the component is not a HelpWebActivityInjector.
      injected = true;
      ((HelpWebActivityInjector) generatedComponent()).injectHelpWebActivity((HelpWebActivity) UnsafeCasts.unsafeCast(this));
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
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, so the holder is fetched only once the activity has been created.
    initSavedStateHandle();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
