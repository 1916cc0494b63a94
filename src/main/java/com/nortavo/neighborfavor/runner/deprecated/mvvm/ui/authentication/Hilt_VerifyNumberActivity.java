/*
 * Base class for VerifyNumberActivity that gives it field injection through a lazily built
 * activity component and manages a saved-state holder across onCreate and onDestroy. A listener
 * added in the constructor calls inject() once the activity's context is available, which happens
 * inside super.onCreate. inject() obtains the component through generatedComponent(), creating the
 * ActivityComponentManager on first use, and passes the activity to VerifyNumberInjector.inject.
 * initSavedStateHandle then reads the holder from that same manager, and onDestroy clears it.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * The class is public, but its package-private constructor still limits subclasses to this
 * package.
 */
public abstract class Hilt_VerifyNumberActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Remains null unless the application is a GeneratedComponentManager, which onDestroy checks
   * for.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Read without the lock on the fast path, so volatile is needed for the created manager to be
   * visible to other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /** @see #inject() */
  private boolean injected = false;

  Hilt_VerifyNumberActivity() {
    super();

    // Register the context-available listener that triggers inject().
    setupContextAvailableListener();
  }

  private void setupContextAvailableListener() {
    // The listener's callback is the only place in this class that calls inject().
    addOnContextAvailableListener(new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  private void initSavedStateHandle() {
    // Only set up when the application is a GeneratedComponentManager. Otherwise savedStateHandleHolder stays null
    // and onDestroy skips it.
    if (getApplication() instanceof GeneratedComponentManager) {
      this.savedStateHandleHolder = getActivityComponentManager().getSavedStateHandleHolder();
      // A holder that is not invalid already carries extras and is left unchanged.
      if (this.savedStateHandleHolder.isInvalid()) {
        this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Placed after super.onCreate so injection has already run and the activity is attached to its
    // application.
    initSavedStateHandle();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  /**
   * Provides the ActivityComponentManager which is used to create the ActivityComponent.
   */
  public final ActivityComponentManager getActivityComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Rechecked under componentManagerLock so only the first thread to enter creates the
        // manager.
        if (componentManager == null) {
          componentManager = createActivityComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the ActivityComponentManager.
   */
  @Override
  public final ActivityComponentManager componentManager() {
    // GeneratedComponentManagerHolder asks for the manager under this name; it is the same one.
    return getActivityComponentManager();
  }

  /**
   * Every manager this class uses is created here, through getActivityComponentManager.
   */
  protected ActivityComponentManager createActivityComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getActivityComponentManager().generatedComponent();
  }

  /**
   * Injects the dependencies of this Activity.
   */
  protected void inject() {
    if (!injected) {
      // Marking before the call keeps injection to a single run even if inject() is invoked again.
      injected = true;
      ((VerifyNumberInjector) generatedComponent()).inject(((VerifyNumberActivity) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed as the fallback for ViewModels that Hilt does not provide.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
