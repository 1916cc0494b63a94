package com.nortavo.neighborfavor.runner.feature.login;

import Wf.a_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import cg.d_2;
import cg.e_2;

import com.nortavo.neighborfavor.runner.base.FavorFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Base for LoginLandingFragment. It wraps the host context, builds the component manager lazily
 * and injects once on attach.
 */
public abstract class Hilt_LoginLandingFragment extends FavorFragment implements cg.c_2 {
    private ContextWrapper componentContext;

    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean disableGetContextFix;

    private boolean injected = false;

    Hilt_LoginLandingFragment() { super();}

            private void initComponentContext() {
      // Built once from the first attached context. The flag is read from that same context at the
      // same moment.
      if (componentContext == null) {
        componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        disableGetContextFix = a_2.a(super.getContext());
      }
    }

  @Override
  public final Object M0() {
    return getComponentManager().M0();
  }

  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking. The volatile field keeps a partly built manager from being seen.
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
      injected = true;
                                        ( ( LoginLandingFragmentInjector) M0()).injectLoginLandingFragment(
                                                                        (LoginLandingFragment) e_2.a( this) );
    }
  }

  @Override
  public Context getContext() {
    // While detached this returns null unless the flag was set on an earlier attach. Once attached
    // it returns the wrapper, not the raw context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() { return Zf.a_2.b( this, super.getDefaultViewModelProviderFactory()); }

  @Override
  public void onAttach( Context context) {
                        super.onAttach(context);
                        initComponentContext();
                        // Both onAttach overloads reach this. The injected flag makes the second
                        // call a no-op.
                        inject(); }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloned so that views inflated by this fragment get the wrapped context.
    return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
  }

  @Override
  public void onAttach( Activity activity) {
                        super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Holds on the first attach, when no wrapper exists yet, or when the earlier wrapper resolves
    // to this same activity.
    d_2.c(wrapper == null
                             || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initComponentContext();
    inject();
  }
}
