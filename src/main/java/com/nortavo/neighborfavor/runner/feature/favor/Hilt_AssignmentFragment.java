/*
 * Links AssignmentFragment to its Hilt component. On attach it wraps the host context around this
 * fragment, then injects fields once through the component cast to AssignmentFragmentInjector. The
 * component manager is created lazily under a lock. getContext returns the wrapper instead of the
 * raw host context, and inflaters are cloned over a wrapper too.
 */
package com.nortavo.neighborfavor.runner.feature.favor;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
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

public abstract class Hilt_AssignmentFragment extends FavorFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * Read once, together with the wrapper; when true, getContext keeps returning the earlier
   * wrapper even after the host context is gone.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile so the double-checked lock in componentManager publishes a fully built manager to
   * other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_AssignmentFragment() {
  }

  private void setupComponentContext() {
    if (this.componentContext == null) {
      this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager() {
    if (this.componentManager == null) {
      synchronized (this.componentManagerLock) {
        if (this.componentManager == null) {
          this.componentManager = createComponentManager();
        }
      }
    }
    return this.componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // Set before injecting, so repeated onAttach calls inject at most once, and a failed
      // injection is not retried.
      injected = true;
      ((AssignmentFragmentInjector) generatedComponent()).injectAssignmentFragment((AssignmentFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // A detached fragment normally reports no context, so null is returned here too unless the fix
    // flag disabled that behaviour.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    setupComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    setupComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws IllegalStateException when the fragment is attached again to a different activity,
    // because the cached wrapper would still point at the first one and is never rebuilt.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    setupComponentContext();
    inject();
  }
}
