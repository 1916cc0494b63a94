package com.nortavo.neighborfavor.runner.feature.cancel;

import Wf.a_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import cg.c_2;
import cg.d_2;

import com.nortavo.neighborfavor.runner.base.FavorFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Base for RunnerOutcomeFragment. It builds its component manager lazily and injects members
 * through RunnerOutcomeInjector on attach.
 */
public abstract class Hilt_RunnerOutcomeFragment extends FavorFragment implements c_2 {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_RunnerOutcomeFragment() {
    super();
  }

  /**
   * Made once from the base context and reused. The context flag is read from the same context
   * when the wrapper is created.
   */
  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = a_2.a(super.getContext());
    }
  }

  @Override
  public final Object M0() {
    return getComponentManager().M0();
  }

  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking. The volatile field keeps the fast path lock-free, and the lock
    // prevents a second manager.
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

  // Runs the generated member injection once per instance.
  protected void inject() {
    // Flag before call: repeated attaches or both onAttach overloads inject only once.
    if (!injected) {
      injected = true;
      ((RunnerOutcomeInjector) M0()).injectRunnerOutcomeFragment(((RunnerOutcomeFragment) cg.e_2.a(this)));
    }
  }

  @Override
  public Context getContext() {
    // Returns null when there is no host context and the flag is false, instead of wrapping a null
    // context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return Zf.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone makes views inflated for this fragment resolve against its component context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = this.componentContext;
    // True when nothing is wrapped yet or the wrapper is this activity. Reattaching to a different
    // activity makes it false.
    d_2.c(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }
}
