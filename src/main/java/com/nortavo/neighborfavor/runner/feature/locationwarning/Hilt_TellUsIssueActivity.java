/*
 * Supplies Hilt dependency injection for TellUsIssueActivity. The constructor registers a
 * context-available listener that calls inject() once. inject() asks a lazily built
 * ActivityComponentManager for its component and hands the activity to it. After super.onCreate,
 * the saved-state holder is connected when the application object is a GeneratedComponentManager.
 * onDestroy clears that holder, and ViewModels are created through a factory wrapped by Hilt's
 * default factories.
 */
package com.nortavo.neighborfavor.runner.feature.locationwarning;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.nortavo.neighborfavor.runner.base.FavorActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class Hilt_TellUsIssueActivity extends FavorActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the double-checked creation in componentManager() publishes a fully built
     * manager to every thread that reads it.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Stays null unless the application is a GeneratedComponentManager, which is why onDestroy
     * checks it before clearing.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Makes inject() run its body once per instance, even if the context callback fires again.
     */
    private boolean injected = false;

    Hilt_TellUsIssueActivity() { super();
                                 // The listener fires when the activity's context becomes
                                 // available, inside the base onCreate, so fields are injected
                                 // before subclass code that follows super.onCreate.
                                 registerContextListener(); }

    private void initSavedStateHandles() {
      if (getApplication() instanceof GeneratedComponentManager) {
        savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        // Extras are set only when the holder reports itself invalid; a holder that is already
        // valid keeps what it has.
        if (savedStateHandleHolder.isInvalid()) {
          savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
      }
    }

    private void registerContextListener() {
      addOnContextAvailableListener(new OnContextAvailableListener() {
        @Override
        public void onContextAvailable(Context context) { inject(); }
      });
    }

    public final ActivityComponentManager componentManager() {
      // Double-checked locking: the unlocked read skips the lock once set, and the second check
      // stops two threads that both saw null from building two managers.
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
     * Overridable hook; componentManager() calls it at most once per instance.
     */
    protected ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
    }

    protected void inject() {
      if (!injected) {
        // The flag is set before the call; the casts throw ClassCastException if the component
        // lacks TellUsIssueActivityInjector or this is not a TellUsIssueActivity.
        injected = true;
                                       ( ( TellUsIssueActivityInjector) generatedComponent()).inject( (TellUsIssueActivity) UnsafeCasts.unsafeCast( this) );
      }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
      }

    /**
     * Wraps the base factory so ViewModels requested here can be supplied by Hilt, with the
     * default factory passed along for the rest.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() { return DefaultViewModelFactories.getActivityFactory( this, super.getDefaultViewModelProviderFactory()); }

    @Override
    protected void onCreate( Bundle savedInstanceState) {
                             super.onCreate(savedInstanceState);
                             initSavedStateHandles(); }

    @Override
    protected void onDestroy() {
      super.onDestroy();
      // Null whenever the application was not a GeneratedComponentManager during onCreate.
      if ( null != savedStateHandleHolder ) {
    savedStateHandleHolder.clear();
    }
     }
}
