package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui;

/**
 * Describes the state of a request
 */
public class RequestState<T> {
    /** Request is started */
    public static final int REQUEST_STARTED = 0;
    /** Request has received a result */
    public static final int REQUEST_RESULT_RECEIVED = 1;
    /** Request has completed execution */
    public static final int REQUEST_COMPLETED = 2;
    /** The request resulted in an error */
    public static final int REQUEST_ERROR = 3;

    /**
     * Holds one of the REQUEST constants. Started and result-received count as in progress;
     * completed and error do not.
     */
    public int stage;
    public T data;
    public Throwable error;

    /**
     * @return True if the request is in progress, false otherwise.
     */
    public boolean isInProgress() {
        return stage == REQUEST_STARTED || stage == REQUEST_RESULT_RECEIVED;
    }
}
