/*
 * Base for AnnouncementListFragment that injects its fields through Hilt when the fragment
 * attaches. Both onAttach overloads build a component-aware ContextWrapper around the host context
 * and then call injectMembers. injectMembers gets the generated component from the lazily built
 * FragmentComponentManager and injects once through AnnouncementListFragmentMembers. getContext
 * returns the wrapper, and onGetLayoutInflater clones the inflater so that inflated views see the
 * same component.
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

public abstract class Hilt_AnnouncementListFragment extends FavorFragment implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;

    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Read once from the host context when the wrapper is built; when true, getContext keeps
     * returning the cached wrapper after detach.
     */
    private boolean disableGetContextFix;

    private boolean injected = false;

    Hilt_AnnouncementListFragment() {
        super();
    }

    /**
     * The wrapper is created only once and later attaches reuse it. For that reason the Activity
     * overload of onAttach checks that the host has not changed.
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
     * Lazy creation with double-checked locking: once the volatile field is set, callers skip the
     * lock, and the inner check prevents a second manager.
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
        if (!injected) {
            injected = true;
            ((AnnouncementListFragmentMembers) generatedComponent()).inject(((AnnouncementListFragment) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public Context getContext() {
        // When detached, this returns null like Fragment.getContext. If FragmentGetContextFix disabled that
        // behaviour, it falls through to the cached wrapper instead.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        // Builds the wrapper on demand if getContext is called while attached but before onAttach
        // has built it.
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
        // Runs after super.onAttach so that super.getContext already returns the host context the
        // wrapper is built from.
        initComponentContext();
        injectMembers();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a component-aware wrapper, so views inflated through it can reach the
        // fragment's component.
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // Example: a first attach to activity A builds a wrapper for A. A later attach to activity
        // B finds that wrapper, sees that its activity is A, and fails, because the cached wrapper
        // would still point at A and injection would not run again.
        Preconditions.checkArgument(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectMembers();
    }
}
