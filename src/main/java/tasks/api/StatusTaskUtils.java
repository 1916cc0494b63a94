package tasks.api;

import com.google.android.gms.common.api.Status;
import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

import errors.StatusErrors;
import tasks.CompletionSource;

/** Helpers for Task-based Status APIs. */
public class StatusTaskUtils {

    /** Completes the source with a null result on success, or with the status' exception otherwise. */
    public static void completeVoid(Status status, CompletionSource<Void> completionSource) {
        // Void tasks carry no value, so success completes the source with null.
        completeResult(status, null, completionSource);
    }

    /** Sets the result of the task or exception based on {@link Status}. */
    public static <ResultT> void completeResult(
            Status status, ResultT result, CompletionSource<ResultT> completionSource) {
        // Only when status.a0() is true is the plain result set; otherwise the source gets the
        // exception built from the status.
        if (status.a0()) {
            completionSource.setResult(result);
        } else {
            completionSource.setException(StatusErrors.toException(status));
        }
    }

    /**
     * Tries to complete the given {@link CompletionSource} and returns whether it was completed.
     */
    @ResultIgnorabilityUnspecified
    public static <ResultT> boolean tryCompleteResult(
            Status status, ResultT result, CompletionSource<ResultT> completionSource) {
        // Returns the trySet call's own answer, so the caller learns whether this call completed
        // the source.
        if (status.a0()) {
            return completionSource.trySetResult(result);
        } else {
            return completionSource.trySetException(StatusErrors.toException(status));
        }
    }
}
