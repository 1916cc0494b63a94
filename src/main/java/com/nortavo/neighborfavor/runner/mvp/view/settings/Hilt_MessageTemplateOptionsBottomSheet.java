/*
 * Adds Hilt injection to the MessageTemplateOptionsBottomSheet subclass on top of
 * BaseBottomSheetDialogFragment. Attaching builds a component context wrapper once, gets the
 * fragment component from a lazily made FragmentComponentManager and injects the subclass only the
 * first time. The same wrapper backs getContext and inflated views, the ViewModel factory is
 * Hilt's around the base one, and attaching the same instance to a second activity throws.
 */
package com.nortavo.neighborfavor.runner.mvp.view.settings;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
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

import com.nortavo.neighborfavor.runner.mvp.BaseBottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * injectIfNeeded casts this to MessageTemplateOptionsBottomSheet, so every concrete instance must
 * be one.
 */
abstract class Hilt_MessageTemplateOptionsBottomSheet extends BaseBottomSheetDialogFragment implements GeneratedComponentManagerHolder {
   private ContextWrapper componentContext;
   /**
    * Volatile so a manager published inside the lock is seen fully built by threads that skip the
    * lock.
    */
   private volatile FragmentComponentManager componentManager;
   private final Object componentManagerLock = new Object();
   /**
    * Captured alongside the wrapper; false before that, so getContext returns null until the first
    * attach.
    */
   private boolean disableGetContextFix;
   private boolean injected = false;

   private void ensureComponentContext() {
      if(this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   public final FragmentComponentManager componentManager() {
      // Double-checked: the outer null test avoids the lock after creation, the inner one under
      // the lock prevents two threads from each building a manager.
      if(this.componentManager == null) {
         Object lock = this.componentManagerLock;
         synchronized(lock) {
            if(this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   protected FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   @Override
   public Context getContext() {
      // With no host context and the flag unset, null is returned so a detached sheet does not
      // hand out its old wrapper; with the flag set the cached wrapper is returned.
      if(super.getContext() == null && !this.disableGetContextFix) {
         return null;
      }

      this.ensureComponentContext();
      return this.componentContext;
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // The base factory is passed as the delegate of Hilt's fragment factory.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   protected void injectIfNeeded() {
      if(!this.injected) {
         // Marked first, so the two onAttach overloads together inject once, and a throwing inject
         // is not repeated.
         this.injected = true;
         ((MessageTemplateOptionsBottomSheet_GeneratedInjector)this.generatedComponent()).inject((MessageTemplateOptionsBottomSheet)UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.ensureComponentContext();
      this.injectIfNeeded();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public void onAttach(Activity activity) {
      boolean sameActivity = true;
      super.onAttach(activity);
      // Example: the wrapper came from activity A and the sheet is now attached to activity B;
      // findActivity returns A, sameActivity is false and checkState throws IllegalStateException.
      ContextWrapper currentContext = this.componentContext;
      // A retained fragment would be re-attached to a different activity.
      if(currentContext != null && FragmentComponentManager.findActivity(currentContext) != activity) {
         sameActivity = false;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureComponentContext();
      this.injectIfNeeded();
   }
}
