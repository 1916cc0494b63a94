package com.alvotia.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class DatabaseProvider {
    private static final String TAG = ClassTags.tagFor(DatabaseProvider.class);

    private final AtomicInteger openCount = new AtomicInteger();
    private final String name;
    private final Database database;
    private WeakReference<Thread.UncaughtExceptionHandler> errorHandler;
    private DelayedTask closeTimer;
    // Closes the database once no caller holds it anymore
    private final Runnable closeRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                synchronized (DatabaseProvider.this) {
                    Validations.checkNotOnUiThread("Database methods should not be called on the main thread");
                    if (openCount.intValue() == 0 && database != null && database.isOpen()) {
                        database.close();
                    }
                }
            } catch (Throwable e) {
                handleError(e);
            }
        }
    };
    private final boolean reportErrors;
    private static final int timeoutSeconds = 60;

    public DatabaseProvider(
            Context context,
            String name,
            SQLiteDatabase.CursorFactory factory,
            int version,
            Thread.UncaughtExceptionHandler errorHandler
    ) {
        this(context, name, factory, version, errorHandler, true);
    }

    public DatabaseProvider(
            Context context,
            String name,
            SQLiteDatabase.CursorFactory factory,
            int version,
            Thread.UncaughtExceptionHandler errorHandler,
            boolean reportErrors
    ) {
        AppContext.setContext(context);

        this.name = name;

        database = new Database(
                context,
                name,
                factory,
                version);

        if (errorHandler != null) {
            this.errorHandler = new WeakReference<>(errorHandler);
        }
        this.reportErrors = reportErrors;
    }

    public void addListener(final SchemaCallback schemaCallback) {
        database.addListener(schemaCallback);
    }

    public synchronized Database getDatabase() {
        try {
            Validations.checkNotOnUiThread("Database methods should not be called on the main thread");

            if (openCount.incrementAndGet() == 1 && !database.isOpen()) {
                database.open();
            }

            if (closeTimer != null) {
                closeTimer.cancel();
            }

            closeTimer = new DelayedTask();
            closeTimer.schedule(closeRunnable, getTimeoutSeconds(), TimeUnit.SECONDS);

        } catch (Throwable e) {
            handleError(e);
            return null;
        }

        return database;
    }

    public int getTimeoutSeconds() {
        return timeoutSeconds;
    }

    public void closeIfIdle() {
        synchronized (this) {
            try {
                Validations.checkNotOnUiThread("Database methods should not be called on the main thread");
                if (openCount.intValue() == 0 &&
                        database != null &&
                        database.isOpen()) {

                    database.close();

                    synchronized (this) {
                        if (closeTimer != null) closeTimer.cancel();
                    }
                }
            } catch (Throwable e) {
                handleError(e);
            }
        }
    }

    public synchronized void release() {
        try {
            Validations.checkNotOnUiThread("Database methods should not be called on the main thread");
            if (openCount.intValue() > 0) {
                openCount.decrementAndGet();
            }
        } catch (Throwable e) {
            handleError(e);
        }
    }

    private void reportError(Throwable e) {
        if (errorHandler != null) {
            Thread.UncaughtExceptionHandler errorHandler = this.errorHandler.get();
            if (errorHandler != null) {
                errorHandler.uncaughtException(Thread.currentThread(), e);
            }
        }
    }

    public final synchronized void handleError(final Throwable e) {
        try {
            if (database != null && database.isOpen()) {
                database.close();
                openCount.set(0);
                if (closeTimer != null) closeTimer.cancel();
            }

            AppContext.getContext().deleteDatabase(name);

            if (reportErrors) {
                reportError(e);
            }
        } catch (Throwable deleteError) {
            if (reportErrors) {
                reportError(deleteError);
            }
        }
    }
}
