/*
 * Republishes an androidx Lifecycle's events through a BehaviorSubject and reduces them to a
 * background flag. The constructor registers on the lifecycle, and onStateChanged forwards each
 * event, detaching itself on ON_DESTROY. observeBackground maps ON_PAUSE, ON_STOP and ON_DESTROY
 * to true and other events to false, emitting only on change; late subscribers get the latest
 * event first.
 */
package com.nortavo.neighborfavor.runner.utils.commons.rx;

import rx.subjects.BehaviorSubject;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.Arrays;
import java.util.HashSet;

import rx.Observable;

public class RxLifecycleObserver implements LifecycleEventObserver {
    private static final Lifecycle.Event[] BACKGROUND_EVENTS = new Lifecycle.Event[]{
            Lifecycle.Event.ON_PAUSE,
            Lifecycle.Event.ON_STOP,
            Lifecycle.Event.ON_DESTROY
    };
    public static final HashSet<Lifecycle.Event> BACKGROUND_SET = new HashSet<>(Arrays.asList(BACKGROUND_EVENTS));

    protected final BehaviorSubject<Lifecycle.Event> eventPublisher;
    protected Lifecycle owner;

    public RxLifecycleObserver(Lifecycle owner) {
        eventPublisher = BehaviorSubject.create();
        this.owner = owner;
        this.owner.addObserver(this);
    }

    public Observable<Boolean> observeBackground() {
        return eventPublisher.asObservable().map(BACKGROUND_SET::contains).distinctUntilChanged();
    }

    /**
     * Nulling owner makes a second call do nothing.
     */
    public void detach() {
        if (owner != null) {
            this.owner.removeObserver(this);
            this.owner = null;
        }
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Publishing before detaching lets subscribers still see ON_DESTROY.
        eventPublisher.onNext(event);

        if (event == Lifecycle.Event.ON_DESTROY) {
            detach();
        }
    }
}
