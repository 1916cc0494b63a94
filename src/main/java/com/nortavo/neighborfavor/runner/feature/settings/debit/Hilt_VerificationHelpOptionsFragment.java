/*
 * Provides Dagger Hilt injection for VerificationHelpOptionsFragment on top of
 * BaseBottomSheetDialogFragment. Attaching builds a component-aware wrapper over the host context,
 * then casts the lazily created component to VerificationHelpOptionsFragmentInjector and injects
 * once. getContext, the layout inflater and the default view-model factory all go through that
 * component, so the fragment must be attached before its views and view models are built.
 */
package com.nortavo.neighborfavor.runner.feature.settings.debit;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import com.nortavo.neighborfavor.runner.mvp.BaseBottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Declares no constructor, so the implicit public no-argument constructor applies.
 */
public abstract class Hilt_VerificationHelpOptionsFragment extends BaseBottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * Volatile, and paired with the lock below, so concurrent first calls to componentManager end up
   * with one manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injection call, so a failed injection is not retried by the second onAttach.
   */
  private boolean injected = false;

  private boolean disableGetContextFix;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  private void ensureComponentContext() {
    if (componentContext == null) {
      // Reads super.getContext() directly, because calling this class's getContext here would loop
      // back into this method.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((VerificationHelpOptionsFragmentInjector) generatedComponent()).inject((VerificationHelpOptionsFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Without a host context, return null unless the get-context fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so that view models are built through Hilt's fragment factory with
    // their dependencies injected.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Rejects attaching to a different activity from the one the existing wrapper was built over,
    // because the wrapper is never rebuilt.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }
}
