/*
 * Adds member injection for EarningsWebFragment on top of WebFragment. The first attach wraps the
 * host context and then injects the fragment once, through an EarningsWebFragmentInjector, in
 * place of any injectIfNecessary the superclass defines. Both onAttach overloads call the
 * superclass first, then initComponentContext, then injectIfNecessary. getContext and
 * onGetLayoutInflater hand out contexts wrapped around this fragment.
 */
package com.nortavo.neighborfavor.runner.feature.web;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Extends WebFragment and keeps no component manager of its own. The injector is reached through
 * the GeneratedComponentManagerHolder cast of UnsafeCasts.unsafeCast(this).
 */
public abstract class Hilt_EarningsWebFragment extends WebFragment {
    /**
     * Built from super.getContext(), the context that WebFragment reports, and reused after the
     * first build.
     */
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    /**
     * Private to this class, so it records only this override's injection and does not share state
     * with any flag kept by a superclass.
     */
    private boolean injected = false;

    /**
     * Runs its body once; later calls keep the first wrapper and the fix flag read at that time.
     */
    private void initComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    protected void injectIfNecessary() {
        if (!this.injected) {
            // Setting the flag first means repeated attaches, or a call back into this method
            // during injection, leave the injector run only once.
            this.injected = true;
            ((EarningsWebFragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectEarningsWebFragment((EarningsWebFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Once detached, report no context unless the fix is disabled.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initComponentContext();
        // The wrapper is created lazily here if onAttach has not created it yet, as long as a host
        // context exists or the fix is disabled.
        return this.componentContext;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectIfNecessary();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater keeps the base inflater's settings but uses a wrapper for this
        // fragment, so inflated views resolve against it.
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes when no wrapper exists yet or when the wrapper's activity is the same object as
        // the new activity; otherwise checkState throws with the message below.
        boolean equal = this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity;
        Preconditions.checkState(equal, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectIfNecessary();
    }
}
