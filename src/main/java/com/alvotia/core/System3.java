package com.alvotia.core;

/**
 * One call of a request task: the task, its current HTTP execution and the future that runs it; a
 * canceled call delivers nothing.
 */
public class System3<T> {

    private final ResponseTask<T> task;
    private volatile ApiRequest execution;
    private volatile FutureTask<T> future;
    private volatile boolean canceled;

    public System3(ResponseTask<T> task) {
        this.task = task;
    }

    public ResponseTask<T> getTask() {
        return task;
    }

    /** Readies the call for a (new) execution; a canceled call is not executed again. */
    public void prepare() throws Failure {
        if (canceled) {
            throw new Failure("Request was canceled");
        }
        execution = null;
    }

    public ApiRequest getExecution() {
        return execution;
    }

    public void setExecution(ApiRequest execution) {
        this.execution = execution;
    }

    public void setFuture(FutureTask<T> future) {
        this.future = future;
    }

    /** A task without a callback (no authentication step) is never deactivated, so only a cancel stops it. */
    public boolean isActive() {
        return !canceled && (task.isEnabled() || task.getCallback() == null);
    }

    public void cancel() {
        canceled = true;
        ApiRequest current = execution;
        if (current != null) {
            current.cancel();
        }
        FutureTask<T> pending = future;
        if (pending != null) {
            pending.cancel();
        }
    }
}
