/*
 * Base dialog fragment that injects FavorChecklistFragment's fields through its Hilt component. On
 * attach, it wraps the host context once in a component-aware wrapper and then injects. getContext
 * and the layout inflater hand out that wrapper instead of the raw context. The component manager
 * is created lazily with double-checked locking.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_FavorChecklistFragment extends DialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Created once by ensureComponentContext and kept afterwards; onAttach(Activity) uses it to
   * detect a different activity.
   */
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Read from the host context when the wrapper is built, so it is false until the first attach.
   */
  private boolean disableGetContextFix;

  Hilt_FavorChecklistFragment() {
  }

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext =
          FragmentComponentManager.createContextWrapper(super.getContext(), /* parent = */ this);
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

  protected void inject() {
    // Set before injecting, so when the second onAttach overload runs, injection is not repeated.
    if (!injected) {
      injected = true;
      ((FavorChecklistFragmentMembersInjector) generatedComponent()).injectFavorChecklistFragment((FavorChecklistFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Before attach, super.getContext is null and the flag is still false, so this returns null
    // instead of building a wrapper.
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
    // Both onAttach overloads can run for one attach, and each calls inject.
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

    // Views inflated for this fragment get a context wrapper tied to the fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, /* parent = */ this));
  }

  @Override
  @SuppressWarnings("deprecation")
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fail when attached again to a different activity
    Preconditions.checkState(componentContext == null ||
    	FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! " + 
    	"Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }
}
