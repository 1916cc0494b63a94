/*
 * Supplies Dagger Hilt injection for VerifyAuthenticationCodeFragment, extending FavorFragment.
 * The first onAttach call wraps the host context, lazily obtains the fragment component and
 * injects the fragment through VerifyAuthenticationCodeFragmentInjector. The injected flag turns
 * the other overload's call into a no-op. The same wrapper then backs getContext and the cloned
 * layout inflater, and view models get Hilt's fragment factory.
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

import com.nortavo.neighborfavor.runner.base.FavorFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_VerifyAuthenticationCodeFragment extends FavorFragment implements GeneratedComponentManagerHolder {
  /**
   * Null until the first attach or context request, and never reset, so it stays bound to the
   * first activity.
   */
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private boolean disableGetContextFix;

  /**
   * Package-private constructor, so only subclasses in this package can extend it.
   */
  Hilt_VerifyAuthenticationCodeFragment() {}

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // Runs at most once: it happens under the lock, after the second null check confirms
          // that no other thread has created the manager.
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
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Recorded only when the wrapper is first created, so later changes to the host's setting
      // are not seen.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((VerifyAuthenticationCodeFragmentInjector) generatedComponent()).inject((VerifyAuthenticationCodeFragment) UnsafeCasts.unsafeCast(this));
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
    // Clones the parent inflater rather than changing it, so only this fragment's views get the
    // component wrapper.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Passes on the first attach, when no wrapper exists, and on a reattach to the same activity.
    // Otherwise it fails with the message shown.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }
}
