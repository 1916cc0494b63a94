/*
 * Base view model for a single request: mData and mError are properties that subclasses fill, and
 * mRequestNotification carries RequestState updates out through observeRequests. getErrorStream
 * turns the error property into UiException values for the UI: null errors are skipped, a
 * UiException passes through unchanged and any other error is wrapped with the given default
 * message. All of these are delivered on the Android main thread.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui;

import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.errors.UiException;
import com.nortavo.neighborfavor.runner.utils.commons.rx.RxProperty;
import com.nortavo.neighborfavor.runner.utils.commons.rx.TerminableSubject;

import rx.Observable;

import rx.android.schedulers.AndroidSchedulers;

public class RequestViewModel<T> extends ThrottledViewModel {
    protected RxProperty<T> mData = RxProperty.create();
    protected RxProperty<Throwable> mError = RxProperty.create();
    protected TerminableSubject<RequestState<T>> mRequestNotification = TerminableSubject.create();


    /**
     * @return
     *      An observable that emits a {@link RequestState} instance whenever the request state changes.
     * @see com.nortavo.neighborfavor.runner.utils.commons.rx.TerminableSubject
     */
    public Observable<RequestState<T>> observeRequests() {
        return mRequestNotification.asObservable();
    }

    /**
     * Each caller chooses the message that non-UI errors are wrapped with.
     */
    protected Observable<UiException> getErrorStream(String defaultErrorMessage) {
        return mError
                .asObservable()
                .filter(RequestViewModel::hasError)
                .map(t -> toUiException(defaultErrorMessage, t))
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static Boolean hasError(Throwable throwable) {
        return throwable != null;
    }

    /**
     * For example, an IOException becomes a new UiException built from defaultErrorMessage and the
     * IOException itself.
     */
    private static UiException toUiException(String defaultErrorMessage, Throwable throwable) {
        if (throwable == null) {
            return null;
        }
        if (throwable instanceof UiException) {
            return (UiException) throwable;
        } else {
            return new UiException(defaultErrorMessage, throwable);
        }
    }
}
