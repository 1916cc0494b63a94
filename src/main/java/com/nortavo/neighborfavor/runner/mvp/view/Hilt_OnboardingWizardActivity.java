/*
 * Injects OnboardingWizardActivity through Hilt and sets up the saved-state holder that Hilt view
 * models rely on. A context-available listener added in the constructor triggers inject. onCreate
 * calls super first, then fetches the holder from the lazily made ActivityComponentManager, and
 * onDestroy clears the holder. The setup is skipped when the application is not a Hilt component
 * holder.
 */
package com.nortavo.neighborfavor.runner.mvp.view;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class Hilt_OnboardingWizardActivity extends BaseActivity implements
    GeneratedComponentManagerHolder {
  /**
   * Volatile so that componentManager's unlocked read sees a fully constructed manager.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();

  /**
   * Keeps inject to a single run even if it is invoked more than once.
   */
  private boolean injected = false;

  private SavedStateHandleHolder savedStateHandleHolder;

  Hilt_OnboardingWizardActivity() {
    addContextListener();
  }

  private void initSavedStateHandles() {
    // For an application that is not a Hilt component holder, this does nothing and the holder
    // field stays null.
    if (getApplication() instanceof GeneratedComponentManager) {
      this.savedStateHandleHolder =
          componentManager().getSavedStateHandleHolder();
      // Only an invalid holder receives the default view-model creation extras; a valid one is
      // left untouched.
      if (savedStateHandleHolder.isInvalid())  {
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
    // Double-checked locking: the lock is taken only while no manager exists, and the inner test
    // prevents a second one being created.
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
      // Casts the component to OnboardingWizardActivityMembers and injects this instance as the
      // concrete OnboardingWizardActivity.
      injected = true;
      ((OnboardingWizardActivityMembers) generatedComponent()).inject((OnboardingWizardActivity) UnsafeCasts.unsafeCast(this));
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
    initSavedStateHandles();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when initSavedStateHandles skipped setup, so the holder is cleared only if it was
    // obtained.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
