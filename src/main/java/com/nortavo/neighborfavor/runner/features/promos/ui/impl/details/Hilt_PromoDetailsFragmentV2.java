/*
 * Ties the fragment to a dependency-injection component. On attach it wraps the host context,
 * records whether the getContext fix is disabled, and injects the PromoDetailsFragmentV2 subclass
 * once. The component manager is built lazily under a lock. getContext, the layout inflater and
 * the view-model factory then hand out objects bound to that component.
 */
package com.nortavo.neighborfavor.runner.features.promos.ui.impl.details;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_PromoDetailsFragmentV2 extends Fragment implements GeneratedComponentManagerHolder {

  /**
   * Null until the first attach. After that it is kept for the fragment's life, so the fragment
   * must stay with one activity.
   */
  private ContextWrapper componentContext;

  /**
   * Volatile so the double-checked read in componentManager sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean disableGetContextFix;

  /**
   * Lets the two onAttach overloads, which may both run for one attach, inject only once.
   */
  private boolean injected = false;

  Hilt_PromoDetailsFragmentV2() {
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
    // The flag is still false before the first attach, so an unattached fragment gets null. After
    // a detach, null is returned unless the fix is disabled, in which case the old wrapper is
    // still returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
    		this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    injectMembers();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call wraps the inflater afresh so that inflated views see a context tied to this
    // fragment's component.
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
   * Casts the component to the injector and this to PromoDetailsFragmentV2; a mismatch on either
   * throws ClassCastException.
   */
  protected void injectMembers() {
    if (!injected) {
      injected = true;
      ((PromoDetailsFragmentV2Injector) generatedComponent()).inject((PromoDetailsFragmentV2) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Fails when a wrapper from an earlier attach belongs to a different activity; on the first
    // attach there is no wrapper, so the check passes.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext(); // Sets componentContext if it wasn't already set
    injectMembers();
  }
}
