package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors;

import Wf.a_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import cg.c_2;
import cg.d_2;
import cg.e_2;

/**
 * Injection base for NewFavorDialogFragment. It sits on BaseNewFavorDialogFragment, injects on
 * attach, and wraps the context and inflater with this fragment.
 */
abstract class Hilt_NewFavorDialogFragment extends BaseNewFavorDialogFragment implements
    c_2 {

  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();
  private boolean injected = false;

  /**
   * Only the first call creates the wrapper and reads the flag.
   */
  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = a_2.a(super.getContext());
    }
  }

  /**
   * Double-checked locking on a volatile field keeps creation to one manager.
   */
  public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  /**
   * Flag first, so both attach overloads share a single injection.
   */
  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((NewFavorDialogMembersInjector) M0()).injectMembers((NewFavorDialogFragment) e_2.a(this));
    }
  }

  @Override
  public final Object M0() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // No host context gives null, unless the first-attach flag is set. Then the earlier wrapper is
    // returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return Zf.a_2.b(this, super.getDefaultViewModelProviderFactory());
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
    return inflater.cloneInContext(
        dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // First attach passes, and so does re-attach to the same activity as the wrapper.
    d_2.c(
        componentContext == null
            || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initComponentContext();
    injectIfNeeded();
  }
}
