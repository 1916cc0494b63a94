/*
 * Sets up dependency injection for RunFragment. On attach it wraps the host context in a
 * component-aware wrapper and injects the fragment's fields once through the component. The
 * component manager is created lazily under a lock. getContext and the layout inflater both hand
 * out a wrapper so lookups and inflated views reach that same component, and ViewModel creation
 * goes through Hilt's fragment factory, which wraps the default factory.
 */
package com.nortavo.neighborfavor.runner.feature.run;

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

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_RunFragment extends FavorFragment implements GeneratedComponentManagerHolder {

  /**
   * Built once from the host context and then reused; it stays null until onAttach or getContext
   * first initializes it.
   */
  private ContextWrapper componentContext;

  /**
   * Read from the host context at the same moment the wrapper is built. When true, getContext
   * hands out the wrapper even after the fragment has lost its host.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile so that a thread doing the unlocked null check sees a fully assigned manager rather
   * than a partly published one.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_RunFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Only the first call builds anything. Later calls keep the first wrapper and the first flag
   * value, even if the fragment is attached to a new context.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Double-checked locking means concurrent first callers create only one manager; after that,
   * reads skip the lock entirely.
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

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectIfNeeded() {
    // The flag is set before the injection call, so a second onAttach, or a re-entrant call during
    // injection, never injects twice. If injection throws, the flag still stays true.
    if (!injected) {
      injected = true;
      ((RunFragmentInjector) generatedComponent())
      .injectRunFragment(UnsafeCasts.<RunFragment>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // With no host context and the fix enabled, this returns null like a detached fragment.
    // Otherwise it falls through and returns the wrapper, building it if needed.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;

    }

    initializeComponentContext();

    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override

  public void onAttach(Context context) {
    super.onAttach(context);

    initializeComponentContext();

    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater around a component wrapper lets views inflated by this fragment resolve
    // the fragment's component from their context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override

  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper componentContext = this.componentContext;
    // A first attach has no wrapper yet and passes. A later attach must be to the same activity
    // the existing wrapper was built from, or this throws IllegalStateException.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initializeComponentContext();
    injectIfNeeded();
  }
}
