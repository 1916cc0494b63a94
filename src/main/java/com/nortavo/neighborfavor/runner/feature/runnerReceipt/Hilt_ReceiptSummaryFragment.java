/*
 * Gives ReceiptSummaryFragment its Hilt setup: on attach it wraps the host context in a
 * component-aware wrapper and injects fields once. It returns that wrapper from getContext and
 * gives the layout inflater a wrapped context as well. A FragmentComponentManager built on first
 * use supplies the component for injection and view model creation.
 */
package com.nortavo.neighborfavor.runner.feature.runnerReceipt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.nortavo.neighborfavor.runner.base.FavorFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ReceiptSummaryFragment extends FavorFragment implements
    GeneratedComponentManager {
  /**
   * Built once from the host context at first attach and reused after that.
   */
  private ContextWrapper componentContext;

  /**
   * Read from the flags at first attach; while it is false, getContext returns null whenever the
   * fragment has no host context.
   */
  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_ReceiptSummaryFragment(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
  }

  Hilt_ReceiptSummaryFragment() {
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

  @NonNull
  public final FragmentComponentManager componentManager() {
    // Double-checked locking on a volatile field, so racing threads cannot each create a manager.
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
   * Creates a new component manager {@link FragmentComponentManager}.
   */
  @NonNull
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((ReceiptSummaryFragmentInjector) generatedComponent()).injectFragment(((ReceiptSummaryFragment) UnsafeCasts.<ReceiptSummaryFragment>unsafeCast(this)));
    }
  }

  @Override
  public Context getContext() {
    // Before the first attach this flag is still false, so an unattached fragment always gets null
    // here; if the fix is disabled, a detached fragment gets the earlier wrapper instead.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  @NonNull
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    ensureComponentContext();
    // Both onAttach overloads inject, and the injected flag keeps a second call from injecting
    // again.
    inject();
  }

  @Override
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // If a retained fragment is reattached to a different activity, its wrapper would still point
    // at the old one; checkState throws instead of reusing it.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }

  @Override
  @NonNull
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a wrapper lets views inflated for this fragment reach its
    // component through their context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
