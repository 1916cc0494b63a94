/*
 * Base for LoginFragment that runs dependency injection as part of attaching. Each onAttach
 * overload creates a context wrapper once and then calls inject(). inject() casts the component
 * from the lazily made FragmentComponentManager to LoginFragmentInjector and fills the fragment,
 * guarded by a one-shot flag. getContext and onGetLayoutInflater expose wrapped contexts, and the
 * default view-model factory comes from DefaultViewModelFactories layered over the superclass
 * factory.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import com.nortavo.neighborfavor.runner.base.FavorFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

abstract class Hilt_LoginFragment extends FavorFragment implements GeneratedComponentManagerHolder {

  /**
   * Volatile so the unlocked first check in componentManager() sees a fully set reference
   * published by another thread.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * Lock held only while componentManager() creates the manager for the first time.
   */
  private final Object componentManagerLock = new Object();

  /**
   * Built once on first attach and reused afterwards; onAttach(Activity) compares its activity on
   * any later attach.
   */
  private ContextWrapper componentContext;

  /**
   * Defaults to false until initComponentContext runs, which makes getContext return null before
   * attach.
   */
  private boolean disableGetContextFix;

  /** @see #inject() */
  private boolean injected = false;

  private void initComponentContext() {
    if (componentContext == null) {
      // Guarded by the null check, so only the first attach builds the wrapper and reads the flag.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Gets the component manager of this fragment, creating it on first use.
   */
  public final FragmentComponentManager componentManager() {
    // Two checks: the outer one avoids the lock on every later call, and the inner one, under the
    // lock, makes sure only one thread creates the manager.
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
   * Creates the component manager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public Context getContext() {
    // Without an underlying context, null is returned unless the flag disabled this path, in which
    // case the wrapper from an earlier attach is handed back.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  /**
   * Injects the dependencies of this Fragment.
   */
  protected void inject() {
    if (!injected) {
      // Marked before injecting because both onAttach overloads reach inject(), and fields must
      // not be set twice.
      injected = true;
      ((LoginFragmentInjector) generatedComponent()).injectLoginFragment(((LoginFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass factory in, for the returned factory to build on.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Wrapper first, then injection, so fields are set by the time subclass code after
    // super.onAttach runs.
    initComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater over a fragment-bound wrapper of its context, so views inflated here see
    // that wrapper.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // A wrapper from an earlier attach must point to the same activity; attaching to another
    // activity fails this check with the message below.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initComponentContext();
    inject();
  }
}
