/*
 * Drives an RxViewModel through fragment callbacks: the model is built in onCreate, set active in
 * onStart and inactive in onStop, and disposed in onDestroy. Subclasses bind view-level
 * subscriptions in bindSubscriptions after every onViewCreated, and those end in onDestroyView, so
 * a recreated view binds afresh into the same composite.
 */
package com.nortavo.neighborfavor.runner.utils.commons.mvvm;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import rx.subscriptions.CompositeSubscription;
import rx.Subscription;

/**
 * Ties view model activation and Rx subscriptions to the fragment lifecycle. The CompositeSubscription is created
 * once per fragment instance and serves every view the fragment creates.
 */
public abstract class RxFragment extends Fragment {
    private final CompositeSubscription mRxSubscriptions;
    private RxViewModel mManagedViewModel;
    protected abstract RxViewModel createViewModel();
    protected abstract void bindSubscriptions(CompositeSubscription rxSubscriptions);

    public RxFragment() {
        mRxSubscriptions = new CompositeSubscription();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mManagedViewModel = createViewModel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field stays null if createViewModel returned null, so every lifecycle use is
        // guarded.
        if (mManagedViewModel != null) {
            mManagedViewModel.dispose();
        }
    }

    @Override
    public void onDestroyView() {
        // clear, unlike unsubscribe, ends current subscriptions but keeps the composite usable for
        // the next view; it runs before super.onDestroyView.
        mRxSubscriptions.clear();
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();

        if (mManagedViewModel != null) {
            mManagedViewModel.setActive(true);
        }
    }

    @Override
    public void onStop() {
        if (mManagedViewModel != null) {
            mManagedViewModel.setActive(false);
        }
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindSubscriptions(mRxSubscriptions);
    }

    /**
     * These join the view-level composite, so they also end at the next onDestroyView.
     */
    protected void addSubscriptions(Subscription... subscriptions) {
        for (Subscription subscription : subscriptions) {
            mRxSubscriptions.add(subscription);
        }
    }
}
