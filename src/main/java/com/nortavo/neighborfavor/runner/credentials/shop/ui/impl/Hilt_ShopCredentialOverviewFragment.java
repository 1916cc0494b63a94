package com.nortavo.neighborfavor.runner.credentials.shop.ui.impl;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.f_2;

public abstract class Hilt_ShopCredentialOverviewFragment extends Fragment implements cg.c_2 {
  private volatile f_2 componentManager;

  private final Object componentManagerLock = new Object();

  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private boolean injected = false;

  Hilt_ShopCredentialOverviewFragment() {
  }

  /**
   * Builds the wrapper only once. Later calls keep the first wrapper even if the fragment is
   * attached again.
   */
  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = f_2.b(super.getContext(), this);
      disableGetContextFix = Wf.a_2.a(super.getContext());
    }
  }

  @Override
  public final Object M0() {
    return getComponentManager().M0();
  }

  @Override
  public Context getContext() {
    // While detached, this returns null unless disableGetContextFix is set. In that case it falls
    // through to the stored wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return Zf.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    // Runs after super.onAttach so the base context exists before it is wrapped and the fragment
    // injected.
    super.onAttach(context);
    initComponentContext();
    injectIfNecessary();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views use a clone of the inflater bound to the context from f_2.c rather than the
    // host's inflater.
    return inflater.cloneInContext(f_2.c(inflater, this));
  }

  public final f_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected f_2 createComponentManager() {
    return new f_2(this);
  }

  /**
   * The flag is set first, so the two onAttach overloads inject at most once between them.
   */
  protected void injectIfNecessary() {
    if (!injected) {
      injected = true;
      ((ShopCredentialOverviewFragmentInjector) M0()).inject((ShopCredentialOverviewFragment) cg.e_2.a(this));
    }
  }

  /**
   * Rejects reattachment to a different activity, since the cached wrapper would still point at
   * the old one.
   */
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    cg.d_2.c(wrapper == null || f_2.d(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");initComponentContext();
    injectIfNecessary();
  }
}
