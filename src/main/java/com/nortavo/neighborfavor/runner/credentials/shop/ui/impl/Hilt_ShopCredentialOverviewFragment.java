/*
 * Base fragment that injects ShopCredentialOverviewFragment's members when it attaches, and gives
 * out a context wrapper tied to the fragment's component in place of the raw host context. The
 * wrapper is built once, on first attach or on the first getContext call while attached, and is
 * reused after that. The component manager is built lazily under a lock. Both onAttach overloads
 * set up the wrapper before injecting, and the Activity overload also rejects a later attach to a
 * different activity.
 */
package com.nortavo.neighborfavor.runner.credentials.shop.ui.impl;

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

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_ShopCredentialOverviewFragment extends Fragment implements GeneratedComponentManagerHolder {
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Built once from the host context and never reset in this class; the Activity onAttach compares
   * later activities against it.
   */
  private ContextWrapper componentContext;

  /**
   * Read when the wrapper is built; when true, getContext keeps returning the wrapper even after
   * the host context has gone null.
   */
  private boolean disableGetContextFix;

  private boolean injected = false;

  Hilt_ShopCredentialOverviewFragment() {
  }

  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With the fix on, a detached fragment reports null as a plain fragment would:
    // super.getContext() null and the flag false gives null.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper exists before injection starts, so getContext already returns it while members
    // are being injected.
    initComponentContext();
    injectIfNecessary();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views use a clone of the inflater bound to the context from FragmentComponentManager.c rather than the
    // host's inflater.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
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

  protected void injectIfNecessary() {
    // Fragment's onAttach(Context) also calls onAttach(Activity), so both paths run; setting the
    // flag first makes only the first one inject.
    if (!injected) {
      injected = true;
      ((ShopCredentialOverviewFragmentInjector) generatedComponent()).inject((ShopCredentialOverviewFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Throws when a wrapper already exists for another activity, as when a retained fragment is
    // reattached to a new activity; the same activity passes.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");initComponentContext();
    injectIfNecessary();
  }
}
