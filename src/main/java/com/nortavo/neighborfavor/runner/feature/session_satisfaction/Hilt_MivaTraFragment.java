/*
 * Gives MivaTraFragment, a DialogFragment, its Dagger Hilt dependency injection. Either onAttach
 * overload builds a component-aware wrapper around the host context. It then injects the fragment
 * once, by casting the lazily created component to MivaTraFragmentInjector. getContext and
 * onGetLayoutInflater both hand out that wrapper, so lookups and inflated views resolve through
 * the fragment's component. The default view-model factory is routed through Hilt's fragment
 * factory.
 */
package com.nortavo.neighborfavor.runner.feature.session_satisfaction;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Base for MivaTraFragment that supplies its injection component.
 */
public abstract class Hilt_MivaTraFragment extends DialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Wrapper over the host context. ensureComponentContext builds it once and then reuses it, and
   * the reattach check in onAttach(Activity) also reads it.
   */
  private ContextWrapper componentContext;

  /**
   * Volatile so that the unlocked first null check in componentManager sees a fully built manager
   * created by another thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads call inject, so this flag keeps the fragment from being injected
   * twice.
   */
  private boolean injected = false;

  private boolean disableGetContextFix;

  Hilt_MivaTraFragment() {}

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // Double-checked: only the first caller to get the lock with the field still null
          // creates the manager, and later callers take the unlocked path.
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
      // Uses super.getContext() rather than the overridden getContext, which would call back into
      // this method.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((MivaTraFragmentInjector) generatedComponent()).inject((MivaTraFragment) UnsafeCasts.unsafeCast(this));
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
    // A fragment reattached to a new activity would keep a wrapper over the old one. This check
    // fails with the message instead of injecting with that stale context.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }
}
