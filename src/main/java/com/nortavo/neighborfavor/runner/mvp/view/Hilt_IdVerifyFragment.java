/*
 * Gives a fragment its Hilt dependencies. On attach it wraps the host context in a component-aware
 * wrapper and asks the fragment's component to inject the concrete IdVerifyFragment. The component
 * manager is created lazily under a lock, and generatedComponent and inject reach the component
 * through it. getContext hands out the wrapper instead of the raw context, and the inflater is
 * cloned onto a similar wrapper so inflated views see the same component. The real subclass must
 * be IdVerifyFragment, since inject casts this to that type.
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

public abstract class Hilt_IdVerifyFragment extends FavorFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;
  /**
   * Volatile so that a thread seeing a non-null value from the unlocked check also sees a fully
   * built manager.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so a later onAttach call through either overload does not inject a
   * second time.
   */
  private boolean injected = false;
  private boolean disableGetContextFix;

  Hilt_IdVerifyFragment() {}

  Hilt_IdVerifyFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void ensureComponentContext() {
    if (componentContext == null) {
      // Built only once per instance; later calls keep the first wrapper, which is why
      // onAttach(Activity) checks that a re-attach uses the same activity.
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
      ((IdVerifyFragmentInjector) generatedComponent()).injectIdVerifyFragment(
          (IdVerifyFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // The flag starts false and is only set together with the wrapper, so a fragment without a
    // host context reports null unless the fix was disabled, in which case the wrapper from the
    // earlier attach is returned.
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
    // Runs after the wrapper is in place; the injected flag turns repeated attaches into no-ops.
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    
    // Passes when nothing was attached before, or when the existing wrapper resolves to this same
    // activity. Attaching to a different activity fails the check rather than reusing the wrapper
    // built for the first host.
    Preconditions.checkState(
        wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity, 
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone keeps the parent inflater's settings but swaps its context for a wrapper tied to
    // this fragment.
    localInflater = localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    return localInflater;
  }
}
