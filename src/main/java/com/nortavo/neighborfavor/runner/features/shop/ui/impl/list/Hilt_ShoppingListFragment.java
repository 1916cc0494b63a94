/*
 * Connects the shopping list fragment to a dependency injection component. On attach the host
 * context is wrapped a single time, and the fragment is injected through the component cast to
 * ShoppingListInjector. The component manager is created lazily and shared by generatedComponent
 * and injectOnce. getContext returns the stored wrapper. Inflaters are cloned onto a wrapper so
 * that inflated views resolve the same component, and ViewModel creation goes through the fragment
 * factory of the Hilt library.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.list;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_ShoppingListFragment extends Fragment
    implements GeneratedComponentManagerHolder {

  /**
   * Null until the first attach; it is filled once and never replaced, so the Activity overload of
   * onAttach can compare it against a new host.
   */
  private ContextWrapper componentContext;

  private final Object componentManagerLock = new Object();

  /**
   * Volatile so that the lock-guarded lazy creation in componentManager is seen as complete by any
   * thread that reads it.
   */
  private volatile FragmentComponentManager componentManager;

  private boolean injected = false;

  /**
   * Captured together with componentContext from the host context; it decides whether getContext
   * may return the wrapper while detached.
   */
  private boolean disableGetContextFix;

  Hilt_ShoppingListFragment() {}

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // A null super context means the fragment is detached. Returning null here matches plain
    // fragment behavior unless the host turned the fix off.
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
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone keeps the original inflater's settings but uses a component-aware context, so that
    // views inflated through it can look up the component.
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

  /**
   * Marking injected first means a second onAttach callback for the same attach does not run
   * inject again.
   */
  protected void injectOnce() {
    if (!injected) {
      injected = true;
      ((ShoppingListInjector) generatedComponent()).inject((ShoppingListFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // A null wrapper means this is the first attach. Otherwise the wrapper's activity must be the
    // one now attaching, or checkState throws with the message below.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureComponentContext();
    injectOnce();
  }
}
