package tasks.api;

import com.google.android.gms.common.api.Status;
import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

/** Helpers for Task-based Status APIs. */
public class StatusTaskUtils {

    /** Completes the source with a null result on success, or with the status' exception otherwise. */
    public static void completeVoid(Status status, TaskCompletionSource<Void> completionSource) {
        // Void tasks carry no value, so success completes the source with null.
        completeResult(status, null, completionSource);
    }

    /** Sets the result of the task or exception based on {@link Status}. */
    public static <ResultT> void completeResult(
            Status status, ResultT result, TaskCompletionSource<ResultT> completionSource) {
        // Only when status.isSuccess() is true is the plain result set; otherwise the source gets the
        // exception built from the status.
        if (status.isSuccess()) {
            completionSource.setResult(result);
        } else {
            completionSource.setException(ApiExceptionUtil.fromStatus(status));
        }
    }

    /**
     * Tries to complete the given {@link CompletionSource} and returns whether it was completed.
     */
    @ResultIgnorabilityUnspecified
    public static <ResultT> boolean tryCompleteResult(
            Status status, ResultT result, TaskCompletionSource<ResultT> completionSource) {
        // Returns the trySet call's own answer, so the caller learns whether this call completed
        // the source.
        if (status.isSuccess()) {
            return completionSource.trySetResult(result);
        } else {
            return completionSource.trySetException(ApiExceptionUtil.fromStatus(status));
        }
    }
}
