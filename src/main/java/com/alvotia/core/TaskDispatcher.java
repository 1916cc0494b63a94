package com.alvotia.core;

/**
 * Runs a task on a clock source's thread; a failure of the task goes to the given handler.
 */
public class TaskDispatcher {

    private ClockSource clock;
    private Runnable task;
    private Thread.UncaughtExceptionHandler handler;

    private TaskDispatcher() {
    }

    public static TaskDispatcher getInstance() {
        return new TaskDispatcher();
    }

    public TaskDispatcher withClock(ClockSource clock) {
        this.clock = clock;
        return this;
    }

    public TaskDispatcher withTask(Runnable task) {
        this.task = task;
        return this;
    }

    public TaskDispatcher withHandler(Thread.UncaughtExceptionHandler handler) {
        this.handler = handler;
        return this;
    }

    public void execute() {
        final Runnable work = this.task;
        final Thread.UncaughtExceptionHandler onError = this.handler;
        clock.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    work.run();
                } catch (Throwable t) {
                    if (onError == null) {
                        throw t;
                    }
                    onError.uncaughtException(Thread.currentThread(), t);
                }
            }
        });
    }
}
