/*
 * Base fragment that ties dependency injection into the fragment lifecycle. On attach, it builds a
 * wrapped context once and then injects members once through the generated component.
 * componentManager lazily creates the FragmentComponentManager using double-checked locking on a
 * volatile field and a dedicated lock object, and generatedComponent delegates to it. injectOnce
 * casts that component to HelpTopicsFragmentInjector and passes this fragment cast to
 * HelpTopicsFragment, so the concrete instance must be of that type. getContext and
 * onGetLayoutInflater both hand out the wrapped context, so views inflated here see the
 * component-aware context.
 */
package com.nortavo.neighborfavor.runner.features.help.ui.impl;

public abstract class Hilt_HelpTopicsFragment extends androidx.fragment.app.Fragment implements dagger.hilt.internal.GeneratedComponentManager<java.lang.Object> {
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    private final java.lang.Object componentManagerLock = new Object();
    private boolean disableGetContextFix;
    private android.content.ContextWrapper componentContext;
    private boolean injected = false;

    Hilt_HelpTopicsFragment() {
        super();
    }

    @java.lang.Override()
    public void onAttach(android.app.Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper componentContext = this.componentContext;
        // Rejects reattachment to a different activity. An already built context must resolve to
        // this same activity, or checkState throws with the given message.
        dagger.hilt.internal.Preconditions.checkState(componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectOnce();
    }

    @androidx.annotation.CallSuper()
    @java.lang.Override()
    public void onAttach(android.content.Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectOnce();
    }

    @androidx.annotation.NonNull()
    @java.lang.Override()
    public android.view.LayoutInflater onGetLayoutInflater(@androidx.annotation.Nullable()
    android.os.Bundle savedInstanceState) {
        android.view.LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a wrapper built from this fragment, rather than reusing
        // componentContext, so each layout inflation gets a context tied to the component.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    private void ensureComponentContext() {
        // The wrapper is built only on the first call. disableGetContextFix is read in the same
        // step, so getContext's null check depends on this having run at least once.
        if (componentContext == null) {
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override()
    public android.content.Context getContext() {
        // Returns null when the fragment has no host context, unless the flag read in
        // ensureComponentContext is set. In that case it falls through and returns the stored
        // wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @java.lang.Override()
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory, so view models obtained through this fragment are created via
        // the injection-aware factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @androidx.annotation.NonNull()
    @java.lang.Override()
    public final java.lang.Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @androidx.annotation.NonNull()
    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock ) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @androidx.annotation.NonNull()
    protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    protected void injectOnce() {
        // The flag is set before injecting, so the two onAttach overloads, which both call this
        // method, cause only one injection per instance.
        if (!injected) {
            injected = true;
            ((com.nortavo.neighborfavor.runner.features.help.ui.impl.HelpTopicsFragmentInjector) generatedComponent()).injectFragment(dagger.hilt.internal.UnsafeCasts.<com.nortavo.neighborfavor.runner.features.help.ui.impl.HelpTopicsFragment>unsafeCast(this));
        }
    }
}
