/*
 * Connects a fragment to Hilt. Attaching creates a context wrapper linked to the fragment's
 * component and then injects the concrete ImageInspectionFragment through that component. The
 * component manager is built lazily with double-checked locking, and both generatedComponent and
 * inject go through it. getContext returns the wrapper instead of the plain context, and the
 * layout inflater is cloned onto a matching wrapper so inflated views resolve the same component.
 * The real subclass must be ImageInspectionFragment, since inject casts this to that type.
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

public abstract class Hilt_ImageInspectionFragment extends FavorFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;
  /**
   * Volatile so the unlocked null check never observes a partly constructed manager from another
   * thread.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object componentManagerLock = new Object();

  /**
   * Guards against a second injection when the fragment is attached more than once or both
   * onAttach overloads run.
   */
  private boolean injected = false;
  private boolean disableGetContextFix;

  Hilt_ImageInspectionFragment() {}

  Hilt_ImageInspectionFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void ensureComponentContext() {
    if (componentContext == null) {
      // Created once and then kept; the flag is read from the same host context at that moment and
      // never refreshed.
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
    // The flag flips before the component call, so a failure during injection is not retried on
    // the next attach.
    if (!injected) {
      injected = true;
      ((ImageInspectionFragmentInjector) generatedComponent()).injectImageInspectionFragment(
          (ImageInspectionFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Before the first attach the flag is still false, so a fragment with no host context returns
    // null. Once the fix is disabled, the wrapper made at attach time is returned even after
    // detaching.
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
    // Ordered after super.onAttach and the wrapper creation, so the host is attached before the
    // component is asked for.
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    
    // A first attach has no wrapper and passes. A re-attach passes only if the stored wrapper
    // still belongs to this activity, which keeps a retained fragment from carrying a stale
    // component to a new host.
    Preconditions.checkState(
        wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity, 
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning preserves the inflater's configuration while giving views inflated for this fragment
    // the component-aware context.
    localInflater = localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    return localInflater;
  }
}
