/*
 * Hooks ContactlessIdComparisonFragment into Hilt. When the fragment attaches, the host context is
 * wrapped in a fragment-level ContextWrapper, and the subclass's fields are injected from the
 * component that componentManager creates lazily. getContext and onGetLayoutInflater hand out that
 * wrapper instead of the raw host context, so lookups and inflated views resolve against the
 * fragment component. Attach has to run before generatedComponent is used, and reattaching to a
 * different activity fails the check in onAttach(Activity).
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

import com.nortavo.neighborfavor.runner.base.FavorFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_ContactlessIdComparisonFragment extends FavorFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;
  /**
   * Volatile so that the unlocked first read in componentManager sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads call inject, and this flag keeps injection to one run per instance.
   */
  private boolean injected = false;
  /**
   * Read from the host context at the same time as componentContext. When true, getContext keeps
   * returning the wrapper after the host is gone instead of null.
   */
  private boolean disableGetContextFix;

  Hilt_ContactlessIdComparisonFragment() {}

  Hilt_ContactlessIdComparisonFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void ensureComponentContext() {
    // The wrapper is built once and then kept, so a later host is not picked up; this is why
    // onAttach(Activity) compares activities first.
    if (componentContext == null) {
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
    if (!injected) {
      injected = true;
      ((ContactlessIdComparisonFragmentInjector) generatedComponent()).injectContactlessIdComparisonFragment(
          (ContactlessIdComparisonFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // A detached fragment with the flag false yields null, so callers don't get a wrapper over a
    // host that is no longer attached.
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
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read before ensureComponentContext runs. On the first attach it is null and the check
    // passes.
    ContextWrapper wrapper = componentContext;
    
    Preconditions.checkState(
        wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity, 
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned over a wrapper of its own context, so the views it inflates see the
    // fragment component.
    localInflater = localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    return localInflater;
  }
}
