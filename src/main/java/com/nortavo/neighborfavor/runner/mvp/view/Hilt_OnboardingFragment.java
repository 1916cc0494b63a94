/*
 * Supplies Hilt injection to a fragment built on BaseFragment. Attaching wraps the host context in
 * a component-aware wrapper and then injects the concrete OnboardingFragment through the component
 * that the lazily made manager provides. getContext exposes that wrapper, and onGetLayoutInflater
 * clones the inflater onto a similar wrapper so inflated views reach the same component. Unlike
 * the other fragments here, it declares no constructors, so only the implicit no-argument one
 * exists.
 */
package com.nortavo.neighborfavor.runner.mvp.view;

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

import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_OnboardingFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;
  /**
   * Volatile, paired with the lock below, so the lazily created manager is published safely across
   * threads.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object componentManagerLock = new Object();

  /**
   * Keeps injection to a single run per instance, however many attach callbacks arrive.
   */
  private boolean injected = false;
  private boolean disableGetContextFix;

  private void ensureComponentContext() {
    if (componentContext == null) {
      // The null check makes this a one-time setup; the first host context decides both the
      // wrapper and the flag.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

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

  protected void inject() {
    // Marked first, so reentry or a second attach skips injection entirely.
    if (!injected) {
      injected = true;
      ((OnboardingFragmentInjector) generatedComponent()).injectOnboardingFragment(
          (OnboardingFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null while the fragment has no host context, unless the fix is disabled; that flag
    // can only be true after the wrapper exists, so that path returns the existing wrapper.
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
    // Injection waits until after the wrapper is built, so injected members can rely on getContext
    // returning it.
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    
    // Throws when a wrapper already exists and resolves to a different activity, since the
    // component cached for the first host would otherwise be reused; a first attach always passes.
    Preconditions.checkState(
        wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity, 
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries the fragment-linked wrapper, so layouts inflated here see this
    // fragment's component.
    localInflater = localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    return localInflater;
  }
}
