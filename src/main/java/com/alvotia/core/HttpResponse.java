package com.alvotia.core;

import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

public class HttpResponse {

    private static final String TAG = ClassTags.tagFor(HttpResponse.class);

    private int statusCode;
    private ByteChunk data;
    private String body;
    private String contentType;

    private Failure error;

    private Map<String, List<String>> headers;

    public HttpResponse(ByteChunk data) throws IllegalStateException {
        this.data = data == null ? new ByteChunk() : data;
        this.statusCode = HttpURLConnection.HTTP_OK;
    }

    private boolean hasError() {
        return this.error != null;
    }

    private String getBodyAsString() throws UnsupportedEncodingException {
        return new String(getBytes(), "UTF-8");
    }

    private boolean isJsonOrText() {
        return contentType != null && (contentType.contains("application/json") || contentType.contains("text/plain"));
    }

    public Map<String, List<String>> getHeaders() {
        return headers;
    }

    public void setHeaders(Map<String, List<String>> headers) {
        this.headers = headers;
    }

    public byte[] getBytes() {
        return this.data.getData();
    }

    public void setError(Failure error) {
        this.error = error;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public boolean isSuccessful() {
        return this.error == null && (this.statusCode >= 200 && this.statusCode <= 299);
    }

    public void logResponse() {
        if (this.hasError()) {
            Log.w(TAG, "Request error: " + Failure.describe(this.getError()));
        } else if (this.isJsonOrText()) {
            try {
                Log.d(TAG, "Response: " + this.getBodyAsString());
            } catch (UnsupportedEncodingException ignored) {
            }
        }
    }

    public String getBody() {
        return body;
    }

    public Failure getError() {
        return error;
    }

    public boolean hasData() {
        return data != null && data.isOwned();
    }

    public int getDataStatus() {
        return data != null ? data.getOffset() : 0;
    }

    public boolean isUnauthorized() {
        return this.statusCode == HttpURLConnection.HTTP_UNAUTHORIZED || this.error instanceof MessageException;
    }

    public void setStatusCode(int value) {
        statusCode = value;
    }

    public void setBody(String value) {
        body = value;
    }

    public void setContentType(String value) {
        contentType = value;
    }

    public HttpResponse(Failure error) {
        this.error = error;
        this.data = new ByteChunk();
    }

    public String getContentType() {
        return contentType;
    }

    public void setData(ByteChunk data) {
        this.data = data;
    }
}
