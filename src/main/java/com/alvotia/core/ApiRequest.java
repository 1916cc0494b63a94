package com.alvotia.core;

import android.util.Log;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ApiRequest {
    private static final String TAG = Logger3.tagFor(ApiRequest.class.getSimpleName());
    private final RequestContext errorConverter;
    public JobState state;
    public final HttpRequest request;

    public abstract HttpResponse execute();

    public ApiRequest(HttpRequest request, RequestContext transformer) {
        this.request = request;
        this.state = JobState.INACTIVE;
        this.errorConverter = transformer;
    }

    public void logRequest() throws UnsupportedEncodingException {
        Log.d(TAG, "Request " + this.request.getMethod() + "" + this.request.getPath());
        Log.d(TAG, "Request Headers: " + this.request.getHeaders());
        if (this.request.getBody() != null) {
            StringBuilder bodyMsg = new StringBuilder().append("Request Body: Size: ").append(this.request.getBody().length);
            bodyMsg.append(this.request.isTextBody() ? "bytes, Content:  " + this.request.getBodyText() : "");
            Log.d(TAG, bodyMsg.toString());
        }
    }

    public boolean isFinished() {
        return this.state == JobState.FINISHED;
    }

    public void cancel() {
        this.state = JobState.CANCELED;
    }

    public void onStart() {
    }

    public boolean isCanceled() {
        return this.state == JobState.CANCELED;
    }

    public void refreshTokenIfNeeded() {
        if (this.request.getAuth().needsRefresh()) {
            this.request.getAuth().getTokenStore().refresh(this.request.getAuth().getToken());
        }
    }

    public Failure toFailure(String url, Throwable throwable) {
        return buildFailure(url, null, throwable);
    }

    public Failure toFailure(String url, HttpResponse response) {
        return buildFailure(url, response, null);
    }

    private Failure buildFailure(String url, HttpResponse response, Throwable throwable) {
        if (response != null) {
            if (response.isUnauthorized()) {
                return new MessageException("Unauthorized: " + response.getStatusCode());
            } else if (this.errorConverter != null) {
                try {
                    JSONObject errorJson = parseErrorJson(response);
                    if (errorJson != null) {
                        Failure failure = this.errorConverter.fromJson(errorJson);
                        if (failure != null) {
                            return failure;
                        }
                    }
                } catch (JSONException | IOException e) {
                    return new UrlException(e, url);
                }
            }
            return new UrlException(response.getBody(), response.getStatusCode(), url);
        } else if (throwable != null) {
            if ((throwable instanceof ConnectTimeoutException) || (throwable instanceof SocketTimeoutException)) {
                return new TimeoutFailure(Failure.describe(throwable), url, throwable);
            }
            if (throwable instanceof Failure) {
                return (Failure) throwable;
            }
            return throwable instanceof IOException ? new UrlException(Failure.describe(throwable) + " at url " + url, throwable) : new WrappedFailure(throwable);
        } else {
            return new UrlException("An unexpected flow occurred. No HttpResponse nor error was received");
        }
    }

    private JSONObject parseErrorJson(HttpResponse response) throws IOException, JSONException {
        if (response.getBytes() == null || response.getBytes().length == 0) {
            return null;
        }
        String mime = response.getContentType();
        if (mime == null || !mime.contains("application/json")) {
            return null;
        }
        String errorStr = new String(response.getBytes(), "UTF-8");
        return new JSONObject(errorStr);
    }
}
