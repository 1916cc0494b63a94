/*
 * Supplies DranoTroFragmentNew with a lazily built component manager, member injection on attach,
 * and a context and inflater wrapped around this fragment. Either onAttach overload first calls
 * the base attach, then builds the wrapped context once, then injects members once. getContext
 * returns that wrapper, or null while detached unless the context fix is disabled. The view-model
 * factory is handed to Hilt with the base factory as its delegate, and a re-attach to a different
 * activity is rejected.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors;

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

import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.BaseFragment;

/**
 * Injection base for DranoTroFragmentNew. It injects members when attached and wraps the
 * context and inflater it exposes with this fragment.
 */
public abstract class Hilt_DranoTroFragmentNew extends BaseFragment implements GeneratedComponentManagerHolder {

  /**
   * Created on the first call to initComponentContext and kept for the life of the fragment.
   */
  private ContextWrapper componentContext;

  /**
   * Captured once, when the wrapper is first built, from the base context in effect at that
   * moment.
   */
  private boolean disableGetContextFix;

  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  /**
   * Lock object used only while the component manager is being created.
   */
  private final Object componentManagerLock = new Object();
  private boolean injected = false;

  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * The volatile field makes a manager published by one thread visible to others; the locked
   * re-check means only one manager is ever assigned.
   */
  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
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
   * Hook that a subclass can override; it runs inside the lock, at most once.
   */
  protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // Setting the flag first makes the second onAttach overload a no-op; a throwing injection
      // still leaves it set.
      injected = true;
      ((DranoTroFragmentNewMembersInjector) generatedComponent()).injectDranoTroFragmentNew((DranoTroFragmentNew) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returning null here matches a detached fragment, so callers don't get a stale wrapper after
    // detach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory wraps the default one, which remains the fallback for view models it
    // doesn't handle.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned, not changed, and the clone's context is wrapped with this fragment
    // for the views it inflates.
    return inflater.cloneInContext(
        dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Lets the first attach through, and a repeat only if it is to the same activity that the
    // existing wrapper resolves to.
    Preconditions.checkState(
        componentContext == null
            || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initComponentContext();
    injectIfNeeded();
  }
}
