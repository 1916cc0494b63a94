/*
 * Hooks AdditionalCommentsFragment into Hilt. On attach it wraps the host context in a
 * component-aware ContextWrapper, then injects the fragment's members from the component of a
 * lazily built FragmentComponentManager. getContext and onGetLayoutInflater hand out wrapped
 * contexts, and the default ViewModel factory goes through Hilt's fragment factory.
 * componentContext and injected are per-instance state that no shown method resets, so injection
 * happens once per fragment instance.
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

public abstract class Hilt_AdditionalCommentsFragment extends FavorFragment implements GeneratedComponentManagerHolder {
  /**
   * Set on the first attach and never reset here, which is why onAttach(Activity) insists that a
   * later attach uses the same activity.
   */
  private ContextWrapper componentContext;

  /**
   * Only takes effect once componentContext exists; while false, a detached fragment's getContext
   * returns null.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile so the unlocked null check in componentManager() sees a fully built manager; the lock
   * makes sure only one is ever created.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_AdditionalCommentsFragment() {
    super();
  }

  private void ensureComponentContext() {
    if (componentContext == null) {
      // Because disableGetContextFix starts false, getContext only gets here with a null super
      // context after componentContext is already set, so the wrapper is always built from a live
      // host context.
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

  // Runs the generated member injection once per instance.
  protected void inject() {
    if (!injected) {
      injected = true;
      ((AdditionalCommentsFragmentInjector) generatedComponent()).injectAdditionalCommentsFragment(((AdditionalCommentsFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public Context getContext() {
    // Example: after detach, super.getContext() is null; with the flag false this returns null,
    // with it true the old wrapper is returned.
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
    // super.onAttach runs first so super.getContext() is non-null when the wrapper is built, and
    // injection happens before onCreate.
    ensureComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater onto a wrapper lets views inflated by this fragment reach the
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = this.componentContext;
    // On a re-attach the existing wrapper must belong to this same activity; a fragment carried
    // over to a new activity fails here instead of keeping stale bindings.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    // Both onAttach overloads call inject, but the injected flag limits it to one run.
    inject();
  }
}
