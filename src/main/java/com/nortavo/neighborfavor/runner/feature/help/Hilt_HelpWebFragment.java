/*
 * Hilt base for HelpWebFragment. On attach it wraps the host context around this fragment and
 * injects fields once through the overridden injectIfNecessary hook. getContext returns that
 * wrapper, or null for a detached fragment unless the context fix is disabled. Inflaters are
 * cloned over a fresh wrapper.
 */
package com.nortavo.neighborfavor.runner.feature.help;

import dagger.hilt.android.flags.FragmentGetContextFix;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import com.nortavo.neighborfavor.runner.feature.web.WebFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Unlike the activity, this holds no component manager. It resolves the component through
 * UnsafeCasts.unsafeCast(this) cast to GeneratedComponentManagerHolder on each injection.
 */
public abstract class Hilt_HelpWebFragment extends WebFragment {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  /**
   * Set before injecting, so the two onAttach overloads, which both call injectIfNecessary, inject
   * only once.
   */
  private boolean injected = false;

  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void injectIfNecessary() {
    // Neither cast is checked at compile time; a ClassCastException is thrown at runtime if this
    // object is not the holder or its component is not a HelpWebFragmentInjector.
    if (!injected) {
      injected = true;
      ((HelpWebFragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectHelpWebFragment((HelpWebFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    injectIfNecessary();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call builds a new wrapper over the inflater rather than reusing componentContext.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails when attached again to another activity, since initComponentContext keeps the first
    // wrapper and never rebuilds it.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    injectIfNecessary();
  }
}
