package com.alvotia.core;

public interface ResultCallback3<T extends Event3, U extends ResultType>
        extends EventCallback<T> {

    /**
     * Callback to result types.
     *
     * @param result result type for event analyzed
     */
    void onResult(U result);
}
