/*
 * Base class that gives DranoTroFragment its injection component and makes the context and
 * inflater it hands out carry that component. A FragmentComponentManager is created lazily and at
 * most once. On either onAttach overload the fragment builds its wrapped context and then injects
 * members once. getContext and onGetLayoutInflater both return wrappers tied to this fragment, and
 * the view-model factory is routed through Hilt's fragment factory. The order in onAttach matters:
 * the base attach runs first, then the wrapper is built, then injection runs.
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
 * Injection base for DranoTroFragment. Members are injected on attach, and the context and
 * inflater it hands out are wrapped with this fragment so views can reach its component.
 */
public abstract class Hilt_DranoTroFragment extends BaseFragment implements GeneratedComponentManagerHolder {

  /**
   * Built once from the first non-null base context and then reused, so later calls see the same
   * wrapper.
   */
  private ContextWrapper componentContext;

  /**
   * Read from the base context at the same moment the wrapper is built, and fixed from then on.
   */
  private boolean disableGetContextFix;

  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  /**
   * Guards only the first creation of componentManager, together with the volatile read, so that
   * two threads can't each build a manager.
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
   * Double-checked locking: the unsynchronized null test keeps later calls lock-free, and the
   * second test inside the lock stops a racing thread from replacing a manager that was just made.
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
   * A subclass may override this to supply its own manager; it is called at most once per
   * instance.
   */
  protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // The flag is set before the member-injection call, so when both onAttach overloads fire for
      // one attach, injection happens only once; if the call throws, it is not retried.
      injected = true;
      ((DranoTroFragmentMembersInjector) generatedComponent()).injectDranoTroFragment((DranoTroFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // While detached, with the fix left on, this returns null rather than the cached wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory gets the base factory as its fallback, so view models Hilt doesn't provide
    // are still built the usual way.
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
    // Views inflated by the clone get a context tied to this fragment, which is how they can reach
    // its component.
    return inflater.cloneInContext(
        dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // When a wrapper already exists, its activity must be the one now attaching; otherwise the
    // check fails, because the old wrapper would still point at the earlier activity.
    Preconditions.checkState(
        componentContext == null
            || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initComponentContext();
    injectIfNeeded();
  }
}
