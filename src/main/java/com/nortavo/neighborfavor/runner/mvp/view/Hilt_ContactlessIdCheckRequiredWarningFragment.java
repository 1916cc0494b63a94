/*
 * Base for ContactlessIdCheckRequiredWarningFragment that injects its fields through Hilt on
 * attach. Either onAttach overload builds a cached component-aware ContextWrapper and then calls
 * injectMembers. injectMembers casts the component from the lazily built FragmentComponentManager
 * to ContactlessIdCheckRequiredWarningFragmentInjector and injects the fragment once. getContext
 * serves the wrapper, and onGetLayoutInflater clones the inflater onto a component wrapper. The
 * class has two constructors, one taking a layout id and one without arguments.
 */
package com.nortavo.neighborfavor.runner.mvp.view;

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

import com.nortavo.neighborfavor.runner.base.FavorFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_ContactlessIdCheckRequiredWarningFragment extends FavorFragment implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;

    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Captured alongside the wrapper; when true, getContext returns the cached wrapper even after
     * the fragment detaches.
     */
    private boolean disableGetContextFix;

    private boolean injected = false;

    /**
     * Forwards the layout id to FavorFragment; the no-argument constructor further down leaves
     * that to FavorFragment's default constructor.
     */
    Hilt_ContactlessIdCheckRequiredWarningFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Builds the wrapper only once. It is reused across attaches, which is why the Activity
     * overload of onAttach checks that the host is unchanged.
     */
    private void initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Lazily creates the manager once; the volatile read skips locking after the first creation,
     * and the inner null check stops concurrent duplicates.
     */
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

    protected void injectMembers() {
        // Prevents a second injection when both onAttach overloads run for the same attach.
        if (!injected) {
            injected = true;
            ((ContactlessIdCheckRequiredWarningFragmentInjector) generatedComponent()).injectContactlessIdCheckRequiredWarningFragment(((ContactlessIdCheckRequiredWarningFragment) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public Context getContext() {
        // A detached fragment returns null unless FragmentGetContextFix disabled that behaviour, in which
        // case the cached wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        // Creates the wrapper if getContext is reached while attached before onAttach has built
        // it.
        initComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Called after super.onAttach so that super.getContext returns the host context that the
        // wrapper wraps.
        initComponentContext();
        injectMembers();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapper tied to this fragment's component.
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    Hilt_ContactlessIdCheckRequiredWarningFragment() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // Example: a fragment attached to activity A and later attached to activity B fails here,
        // because its cached wrapper still resolves to A and injection would not run again.
        Preconditions.checkArgument(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectMembers();
    }
}
