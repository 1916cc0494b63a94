/*
 * Attaches the shopping item details fragment to a dependency injection component and fills its
 * members. On attach it wraps the host context once and then injects itself through the component,
 * cast to ShoppingItemDetailsInjector. The component manager is created lazily and shared by
 * generatedComponent and injectOnce. Inflaters are cloned onto a component-aware wrapper so that
 * inflated views can reach the same component. The default ViewModel factory is routed through the
 * fragment factory of the Hilt library.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.details;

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

public abstract class Hilt_ShoppingItemDetailsFragment extends Fragment
    implements GeneratedComponentManagerHolder {

  /**
   * Built on the first attach from the host context and then kept; the Activity overload of
   * onAttach checks that any later attach belongs to the same activity.
   */
  private ContextWrapper componentContext;

  private final Object componentManagerLock = new Object();

  /**
   * Volatile so that the double-checked creation in componentManager hands other threads a fully
   * built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private boolean injected = false;

  /**
   * Set at the same moment as componentContext; when true, getContext keeps returning the wrapper
   * after detach instead of null.
   */
  private boolean disableGetContextFix;

  Hilt_ShoppingItemDetailsFragment() {}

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
    // While the fragment is detached, super.getContext() is null, so unless the fix is disabled
    // this reports null, as a plain fragment would.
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
   * The flag is set before inject runs, so both onAttach overloads, which can fire for a single
   * attach, cause only one injection.
   */
  protected void injectOnce() {
    if (!injected) {
      injected = true;
      ((ShoppingItemDetailsInjector) generatedComponent()).inject((ShoppingItemDetailsFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // Passes on the first attach, when no wrapper exists yet. It throws if the stored wrapper was
    // built for a different activity, because the injected members belong to that first activity.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureComponentContext();
    injectOnce();
  }
}
