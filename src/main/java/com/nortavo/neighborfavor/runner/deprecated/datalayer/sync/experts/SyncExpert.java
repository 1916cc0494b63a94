package com.nortavo.neighborfavor.runner.deprecated.datalayer.sync.experts;

import com.nortavo.neighborfavor.runner.utils.commons.types.BundleBuilder;

import app.sync.FetchPolicy;
import app.sync.Resource;

import rx.Observable;

/**
 * Contract for one sync operation: attach expert specific data with withParameters, then start it
 * with performSync or performEmptySync. The REQUEST_TYPE codes are the distinct values 0 to 4, one
 * per HTTP method.
 */
@Deprecated
public interface SyncExpert<T> {
    /** Constant value describing a Get HTTP request */
    int REQUEST_TYPE_GET = 0;
    /** Constant value describing a Post HTTP request */
    int REQUEST_TYPE_POST = 1;
    /** Constant value describing a Put HTTP request */
    int REQUEST_TYPE_PUT = 2;
    /** Constant value describing a Patch HTTP request */
    int REQUEST_TYPE_PATCH = 3;
    /** Constant value describing a Delete HTTP request */
    int REQUEST_TYPE_DELETE = 4;

    /**
     * Entry point method to execute a sync operation.
     * @return
     *    An {@link Observable} that wraps the {@link Resource} containing the result of the sync
     *    operation.
     */
    Observable<Resource<T>> performSync(FetchPolicy fetchPolicy);

    /**
     * Alternative sync entry point that takes no fetch policy.
     */
    Observable<Resource<T>> performEmptySync();

    /**
     * @param parameters
     *      Group of expert specific key-value data
     * @return
     *      The expert instance to which the parameters are associated.
     */
    SyncExpert<T> withParameters(BundleBuilder parameters);
}
