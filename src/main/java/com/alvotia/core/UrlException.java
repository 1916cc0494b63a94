package com.alvotia.core;

import android.util.Log;

import java.net.URI;

public class UrlException extends Failure {
    private static final long serialVersionUID = -610463004549476026L;
    private static final String LOG_TAG = "cc";
    private String url;

    private static String formatMessage(String message, int responseCode, String url) {
        if (!Validations.isEmptyString(url)) {
            try {
                return responseCode + " " + message + " from url " + new URI(url);
            } catch (@SuppressWarnings("CheckReturnValue") Exception e) {
                // Do nothing.
            }
        }
        return responseCode + " " + message;
    }

    public UrlException() {
    }

    public String getUrl() {
        return url;
    }

    public UrlException(String detailMessage) {
        super(detailMessage);
    }

    public UrlException(String message, String urlUtm, Throwable cause) {
        super(message + " at url " + urlUtm, cause);
        this.url = urlUtm;
    }

    public UrlException(String message, Throwable cause) {
        super(message, cause);
        if (cause instanceof UrlException) {
            url = ((UrlException) cause).getUrl();
        }
    }

    private static String formatMessageWithUrl(Exception exception, String url) {
        if (!Validations.isEmptyString(url)) {
            try {
                URI uri = new URI(url);
                String genericMessage = format(exception);
                return genericMessage + " from url " + uri;
            } catch (Exception cause) {
                if (SdkInfo2.isTestMode()) {
                    Log.w(LOG_TAG, cause);
                }
            }
        }
        return format(exception);
    }

    public UrlException(Exception cause, String url) {
        super(formatMessageWithUrl(cause, url), cause);
        this.url = url;
    }

    public UrlException(String message, int responseCode, String url) {
        super(formatMessage(message, responseCode, url));
        this.url = url;
    }
}
