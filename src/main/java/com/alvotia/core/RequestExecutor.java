package com.alvotia.core;

import android.net.NetworkInfo;
import android.os.SystemClock;

import java.net.SocketTimeoutException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeoutException;

public final class RequestExecutor {

    private RequestExecutor() {
    }

    private static <T> T executeRequest(System3<T> c) throws Failure {
        try {
            long startTime = SystemClock.elapsedRealtime();

            c.prepare();

            Notifier<T> callback = c.getTask().getCallback();

            if (c.getTask().requiresAuth()) {
                BaseAuth auth = callback.getAuth();

                if (auth != null && Validations.isEmptyString(auth.getSessionId())) {
                    RequestExecutor.retryRequest(callback, c);
                    return executeRequest(c);
                }
            }

            HttpRequest request = c.getTask().buildRequest();

            if (callback != null) callback.setRequest(request);

            c.setExecution(Factory.createDefault(request,
                    c.getTask().getRetryPolicy(),
                    c.getTask().getHandler()));

            final HttpResponse response = c.getExecution().execute();

            if (response.isUnauthorized() && callback != null && callback.shouldRetry()) {
                RequestExecutor.retryRequest(callback, c);
                return executeRequest(c);
            }

            T result = null;
            if (response.isSuccessful()) {
                try {
                    byte[] responseBytes = response.getBytes();
                    result = c.getTask().parseResponse(responseBytes);
                } catch (Throwable ex) {
                    c.getExecution().cancel();
                    response.setError(new WrappedFailure(ex));
                }
            }

            long elapsedTime = SystemClock.elapsedRealtime() - startTime;
            NetworkInfo networkInfo = NetworkChecker.getActiveNetworkInfo(AppContext.get());

            SensorSnapshot snapshot = new SensorSnapshot.SensorSnapshotBuilder()
                    .setPayload(request)
                    .setNetwork(response)
                    .setExpiresAt(elapsedTime)
                    .setTimestamp(System.currentTimeMillis())
                    .setCarrier(new NetworkState(networkInfo))
                    .build();

            c.getTask().onError(snapshot);

            if (!response.isSuccessful()) {
                throw response.getError();
            }

            return result;
        } catch (Failure e) {
            throw e;
        } catch (Throwable ex) {
            throw new WrappedFailure(ex);
        }
    }

    /**
     * Executes a blocking HTTP request, returning the response value.
     *
     * @param c the call to be performed
     * @param <T>    the response value type
     * @return the response value.
     * @throws Failure if the request fails
     */
    public static <T> T executeSync(System3<T> c) throws Failure {
        return executeRequest(c);
    }

    /**
     * Executes an asynchronous HTTP request, notifying its listener on a callback.
     *
     * @param call     the task to be performed
     * @param listener the callback to receive notifications
     * @param <T>      the response value type
     * @return the call instance for this request.
     */
    public static <T> System3<T> executeAsync(ResponseTask<T> call, final ResultListener<T> listener) {
        final System3<T> c = new System3<>(call);

        FutureTask<T> task = TaskDispatcher.getInstance()
                .withClock(ClockSource.getInstance())
                .submit(new ResultTask<T>() {
                    @Override
                    public T compute() throws Failure {
                        return executeSync(c);
                    }
                })
                .onSuccess(new VoidCallback<T>() {
                    @Override
                    public void consume(T value) {
                        final ResultListener<T> l = listener;
                        if (c.isActive() && l != null) {
                            l.onSuccess(value);
                        }
                    }
                })
                .onFailure(new FailureCallback() {
                    @Override
                    public void onError(Throwable error) {

                        final Failure failure = toRequestException(error);
                        final ResultListener<T> l = listener;

                        if (c.isActive() && l != null) {
                            l.onFailure(failure);
                        }
                    }
                })
                .delay(0L)
                .execute();

        c.setFuture(task);

        return c;
    }

    public static Failure toRequestException(Throwable throwable) {
        return wrapException(throwable);
    }

    private static <T> void retryRequest(Notifier<T> callback, System3<?> c) throws Failure {
        callback.setRetryPolicy(c.getTask().getRetryPolicy());
        T retryResponse =  executeRequest(new System3<>(callback));

        c.getTask().deactivate();
        callback.deliver(retryResponse);
    }

    private static Failure wrapException(Throwable throwable) {
        if (throwable instanceof RejectedExecutionException) {
            return new Failure("Communication ThreadPool rejected request", throwable);
        } else if (throwable instanceof TimeoutException | throwable instanceof InterruptedException
                | throwable instanceof SocketTimeoutException) {
            return new TimeoutFailure("Request reached timeout");
        } else if (throwable instanceof Failure) {
            return (Failure) throwable;
        } else if (throwable instanceof ExecutionException) {
            throwable = throwable.getCause() != null ?
                    throwable.getCause() : throwable;
            if (throwable instanceof Failure) {
                return (Failure) throwable;
            }
        }
        return new WrappedFailure(throwable);
    }
}
