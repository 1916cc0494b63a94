/*
 * Hilt base for ProfileFragment, placed over FavorFragment, that creates its
 * FragmentComponentManager on first use and injects ProfileFragment's fields during attach. Both
 * onAttach overloads call the superclass, build the component context, then inject; the injected
 * flag turns every inject call after the first into a no-op. getContext and onGetLayoutInflater
 * return wrappers linking a context to this fragment.
 */
package com.nortavo.neighborfavor.runner.profile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.nortavo.neighborfavor.runner.base.FavorFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_ProfileFragment extends FavorFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Package-private constructor: only classes in this package, such as ProfileFragment, can extend
   * this base.
   */
  Hilt_ProfileFragment() {}

  private void ensureComponentContext() {
    // The wrapper is built once, at the first attach, and the FragmentGetContextFix result is captured at
    // the same moment and never recomputed.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Taken from the same base context as the wrapper, so the flag reflects whichever context
      // existed when the wrapper was first made.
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
          // Under the lock the field is checked again, so two threads racing past the unlocked
          // check still create only one manager.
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
      ((ProfileFragmentInjector) generatedComponent()).inject(UnsafeCasts.<ProfileFragment>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // While detached the base context is null, and this returns null too. The exception is when
    // FragmentGetContextFix disabled the fix; then the wrapper made earlier is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass factory as the delegate, letting Hilt supply view models for this
    // fragment.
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
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone's context wraps the original inflater with this fragment, so views inflated here
    // resolve to the fragment's context.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // A fragment that moves from activity A to activity B fails here: the stored wrapper still
    // finds A, so the check throws IllegalStateException.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }
}
