/*
 * Base fragment that injects VerifyItemsListFragment's members through Hilt's
 * FragmentComponentManager and hands out contexts tied to that component. Either onAttach overload
 * wraps the host context once and then injects once. getContext returns that wrapper, and
 * onGetLayoutInflater clones the inflater onto a wrapper so that inflated views can reach the
 * fragment's component. The component manager is created lazily with double-checked locking, and
 * the default ViewModel factory is routed through it.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.receipt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_VerifyItemsListFragment extends BaseFragment implements GeneratedComponentManagerHolder {

  /**
   * Built once from the host context on the first attach or getContext call, and never reset
   * afterwards.
   */
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Read from the host context together with the wrapper; when true, getContext keeps returning
   * the wrapper even after the fragment loses its host.
   */
  private boolean disableGetContextFix;

  private boolean injected = false;

  private void attachComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Returns the {@link FragmentComponentManager}, creating it on first use.
   */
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

  /**
   * Creates a new component manager for use in {@link #componentManager()}. Subclasses can
   * override this method to provide other {@link FragmentComponentManager} instances.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Injects the members of this fragment, only once.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((VerifyItemsListFragmentInjector) generatedComponent()).inject(UnsafeCasts.<VerifyItemsListFragment>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With no host context the fragment reports null, unless the fix is disabled, in which case
    // the stored wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    attachComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    attachComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning keeps the inflater's settings but swaps in a wrapper around it, so views inflated
    // for this fragment see the component context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // A repeat attach is accepted only with the same activity as the stored wrapper, since the
    // wrapper and the injected fields belong to the first one.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    attachComponentContext();
    // Both onAttach overloads may run; the null check in attachComponentContext and the injected
    // flag make the second call add nothing.
    inject();
  }
}
