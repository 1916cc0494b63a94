package com.alvotia.core;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

/**
 * A very simple class that holds an {@link HandlerThread} and its {@link Handler}.
 */
public class BackgroundWorker {
    private HandlerThread thread;
    private Handler handler;
    private boolean running;
    private final String threadName;
    private Thread.UncaughtExceptionHandler uncaughtHandler;

    public BackgroundWorker(String threadName, Thread.UncaughtExceptionHandler uncaughtHandler) {
        this.threadName = threadName;
        this.uncaughtHandler = uncaughtHandler;
    }

    public BackgroundWorker(String threadName) {
        this.threadName = threadName;
    }

    /**
     * Starts the thread and its handler.
     */
    public void start() {
        if (!running) {
            this.thread = new HandlerThread(this.threadName);
            this.thread.start();
            this.handler = new Handler(this.thread.getLooper());
            if (uncaughtHandler != null) {
                this.thread.setUncaughtExceptionHandler(uncaughtHandler);
            }
            this.running = true;
        }
    }

    public void restartThread() {
        stop();
        start();
    }

    /**
     * Returns the handler.
     *
     * @return Returns the handler.
     */
    public Handler getHandler() {
        return this.handler;
    }

    public Looper getLooper(){
        return handler.getLooper();
    }

    /**
     * Stops the thread and its handler.
     */
    public void stop() {
        if (this.running) {
            this.running = false;
            this.thread.quit();
        }
    }

    /**
     * Posts a task to be executed.
     *
     * @param task The task to be executed.
     */
    public void post(Runnable task) {
        if (this.running) {
            this.handler.post(task);
        }
    }

    /**
     * Posts a task to be executed after a certain amount of time.
     *
     * @param task     The task.
     * @param delay    The amount of time.
     * @param timeUnit The time unit.
     */
    public void postDelayed(Runnable task, long delay, TimeUnit timeUnit) {
        if (this.running) {
            if (timeUnit != TimeUnit.MILLISECONDS) {
                delay = timeUnit.toMillis(delay);
            }
            this.handler.postDelayed(task, delay);
        }
    }
}
