/*
 * Hilt base for RunnerOutcomeFragment. On the first attach it wraps the host context and injects
 * the fragment through RunnerOutcomeInjector, using the component of a FragmentComponentManager
 * created on demand. getContext hands out that wrapper, the layout inflater is cloned with its own
 * wrapper, and view models come from Hilt's fragment factory layered on the superclass one.
 * Because both onAttach overloads use the same componentContext and injected fields, repeats do no
 * new work.
 */
package com.nortavo.neighborfavor.runner.feature.cancel;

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

public abstract class Hilt_RunnerOutcomeFragment extends FavorFragment implements GeneratedComponentManagerHolder {
  /**
   * Created on first attach by ensureComponentContext and then reused for the fragment's lifetime.
   */
  private ContextWrapper componentContext;

  /**
   * This is false until componentContext is built, so a call to getContext before attaching yields
   * null.
   */
  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_RunnerOutcomeFragment() {
    super();
  }

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager() {
    // Lazily builds the manager. The volatile field and the re-check under the lock keep one
    // instance even under concurrent first calls.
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
    if (!injected) {
      injected = true;
      ((RunnerOutcomeInjector) generatedComponent()).injectRunnerOutcomeFragment(((RunnerOutcomeFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public Context getContext() {
    // A null host context means the fragment is detached. In that case this returns null, unless
    // the fix flag is disabled, in which case the stored wrapper is returned.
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
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this cloned inflater see the Hilt-wrapped context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = this.componentContext;
    // This rejects a second attach to a different activity while a wrapper for the first one is
    // still stored.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }
}
