package com.alvotia.core;

/**
 * Work that a delayed scheduler runs once its time comes, unless it was canceled before.
 */
public abstract class TaskCallback implements Runnable {

    private volatile boolean canceled;

    public abstract void execute();

    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }

    @Override
    public void run() {
        if (!canceled) {
            execute();
        }
    }
}
