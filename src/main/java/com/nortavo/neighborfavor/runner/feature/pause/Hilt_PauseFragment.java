/*
 * Supplies Hilt injection for PauseFragment. Attaching builds a fragment-bound context wrapper and
 * calls inject() once, which hands the fragment to the component from a lazily built
 * FragmentComponentManager. getContext() and the layout inflater expose wrapped contexts so
 * lookups and inflated views use that component. onAttach(Activity) rejects re-attaching to a
 * different activity.
 */
package com.nortavo.neighborfavor.runner.feature.pause;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.nortavo.neighborfavor.runner.base.FavorFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_PauseFragment extends FavorFragment implements GeneratedComponentManagerHolder {
    /**
     * Built on first attach and reused, even after the fragment detaches.
     */
    private ContextWrapper componentContext;

    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Default false means getContext() returns null before the first attach.
     */
    private boolean disableGetContextFix;

    private boolean injected = false;

    Hilt_PauseFragment() { super();}

            private void initComponentContext() {
      // Only the first attach builds the wrapper and reads the flag.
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
    // Double-checked locking: the volatile field is read without the lock once set, and the inner
    // check prevents two managers being made.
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

  protected void inject() {
    if ( !injected) {
      // Flag set first so repeated onAttach calls do not inject twice.
      injected = true;
                                        ( ( PauseFragmentInjector) generatedComponent()).inject( (PauseFragment) UnsafeCasts.unsafeCast( this) );
    }
  }

  @Override
  public Context getContext() {
    // Example: after detach with the fix active, super.getContext() is null and this returns null
    // instead of the stale wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() { return DefaultViewModelFactories.getFragmentFactory( this, super.getDefaultViewModelProviderFactory()); }

  @Override
  public void onAttach( Context context) {
                        super.onAttach(context);
                        initComponentContext();
                        // Injection waits until the wrapper exists.
                        inject(); }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone's fragment-bound wrapper lets inflated views resolve this fragment's component.
    return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
  }

  @Override
  public void onAttach( Activity activity) {
                        super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Throws when an existing wrapper belongs to a different activity than the one attaching.
    Preconditions.checkState(wrapper == null
                             || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initComponentContext();
    inject();
  }
}
