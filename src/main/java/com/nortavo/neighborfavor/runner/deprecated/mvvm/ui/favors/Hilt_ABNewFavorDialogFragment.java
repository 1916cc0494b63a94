/*
 * Wires dependency injection into ABNewFavorDialogFragment. A lazily built
 * FragmentComponentManager supplies the component. onAttach wraps the host context and triggers a
 * one-time injection, which casts the component to FavorDialogListener and passes this fragment to
 * onDialogEvent. getContext and onGetLayoutInflater both return contexts wrapped around this
 * fragment.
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

import dagger.hilt.android.internal.managers.FragmentComponentManager;

abstract class Hilt_ABNewFavorDialogFragment extends BaseNewFavorDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Created on first attach and then reused. A non-null value also marks that the fragment has
   * been attached before, which the onAttach(Activity) check relies on.
   */
  private ContextWrapper componentContext;
  /**
   * Together with componentManagerLock this gives double-checked lazy creation, so concurrent
   * callers still get exactly one manager.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads call inject; this flag turns every call after the first into a no-op.
   */
  private boolean injected = false;

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext =
              FragmentComponentManager.createContextWrapper(super.getContext(), /* parent = */ this);
      // Read once, together with the wrapper, from the base context; getContext consults it on
      // every call.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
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

  private boolean disableGetContextFix;

  protected void inject() {
    if (!injected) {
      injected = true;
      ((FavorDialogListener)
              generatedComponent())
              .onDialogEvent((ABNewFavorDialogFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // When the fragment is detached, the base context is null. Unless the fix is disabled, this
    // returns null instead of the old wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
            this, super.getDefaultViewModelProviderFactory());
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
    // Inflated views get a context wrapped around this fragment rather than only the host's
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(
            inflater, /* parent = */ this));
  }

  @Override
  @SuppressWarnings("deprecation")
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fail when attached again to a different activity
    Preconditions.checkState(componentContext == null
                    || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! "
                    + "Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }
}
