/*
 * Shared base for the sync experts. withParameters validates a bundle through the subclass hook,
 * stores it and derives a request id from the class name and sorted parameters, and subclasses
 * then read mParameters in their sync methods. Helpers move a Single's subscription onto the
 * computation scheduler and log failures by type.
 */
package com.nortavo.neighborfavor.runner.deprecated.datalayer.sync.experts;

import com.nortavo.neighborfavor.runner.utils.LogHelper;
import com.nortavo.neighborfavor.runner.utils.commons.types.BundleBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedList;

import retrofit2.adapter.rxjava.HttpException;

import rx.Single;
import rx.schedulers.Schedulers;

@Deprecated
public abstract class BaseSyncExpert<T> implements SyncExpert<T> {

    protected BundleBuilder mParameters;
    protected String mRequestId;

    /**
     * Subscribes the single on the computation scheduler.
     *
     * @param <T> The single type.
     * @return The configured transformer.
     */
    protected static <T> Single.Transformer<T, T> applyComputationScheduler() {
        // Used with compose, so the upstream call is subscribed on the computation scheduler;
        // later map and doOnSuccess steps run on whichever thread emits.
        return single -> subscribeOnComputation(single);
    }

    private static <T> Single<T> subscribeOnComputation(Single<T> single) {
        return single.subscribeOn(Schedulers.computation());
    }



    protected abstract void validateParameters(BundleBuilder parameters);


    @Override
    public SyncExpert<T> withParameters(BundleBuilder parameters) {
        // Validation runs before the assignment, so a rejected bundle leaves the earlier
        // parameters and request id in place.
        validateParameters(parameters);
        mParameters = parameters;
        mRequestId = buildRequestId();
        return this;
    }

    private String buildRequestId() {


        String requestId = getClass().getSimpleName();

        if (mParameters != null && mParameters.size() > 0) {
            requestId += "?";
            LinkedList<String> buffer = new LinkedList<>(mParameters.getKeys());
            Collections.sort(buffer);
            for(String key : buffer) {
                // Keys are sorted so equal bundles give equal ids, and pairs are joined with no
                // separator: runnerId=42, firstName=Ann, lastName=Lee gives
                // EditRunnerNameExpert?firstName=AnnlastName=LeerunnerId=42.
                requestId = requestId + key + "=" + mParameters.getValue(key);
            }
        }
        return requestId;
    }

    /**
     * Only logs; callers attach it with doOnError, so the error still reaches the subscriber.
     */
    protected void handleError(final Throwable throwable) {
        if (throwable instanceof IOException) {
            IOException error = (IOException) throwable;
            LogHelper.logException(error, "IO error occurred: %s", error.getLocalizedMessage());
        } else if (throwable instanceof HttpException) {
            HttpException error = (HttpException) throwable;
            LogHelper.logException(error, "Http error occurred: %d. Message: %s",
                    error.code(), error.getLocalizedMessage());
        } else {
            LogHelper.logException(throwable, "Error occurred: %s", throwable.getLocalizedMessage());
        }
    }
}
