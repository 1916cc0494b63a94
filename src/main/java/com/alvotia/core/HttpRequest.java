package com.alvotia.core;

import android.content.Context;

import org.json.JSONObject;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An HTTP request of the SDK: its address, method, headers and body, how its response is cached and
 * the credentials it is sent with.
 */
public class HttpRequest {

    /** The credentials a request is sent with. */
    public interface Auth {
        boolean needsRefresh();

        TokenStore getTokenStore();

        String getToken();
    }

    /** Renews expired credentials. */
    public interface TokenStore {
        void refresh(String token);
    }

    private final Context context;
    private final String url;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private String method;
    private byte[] body;
    private RequestOptions options;
    private ProcessConfig processConfig = ProcessConfig.disabled();
    private Auth auth;

    public HttpRequest(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public HttpRequest(Context context, ApiPath path) {
        this(context, path == null ? null : path.toString());
    }

    public Context getContext() {
        return context;
    }

    public String getUrl() {
        return url;
    }

    public String getPath() {
        try {
            return new URI(url).getPath();
        } catch (Exception e) {
            return url;
        }
    }

    /** The method set on the request; else POST for a request with a body and GET for one without. */
    public String getMethod() {
        if (method != null) {
            return method;
        }
        return body != null ? "POST" : "GET";
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setHeaders(Map<String, String> headers) {
        if (headers != null) {
            this.headers.putAll(headers);
        }
    }

    public byte[] getBody() {
        return body;
    }

    public byte[] getBytes() {
        return body;
    }

    public void setBody(byte[] body) {
        this.body = body;
    }

    public void setBody(JSONObject json) {
        this.body = json == null ? null : json.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** Whether the body is text (JSON or text/*), as the Content-Type header says. */
    public boolean isTextBody() {
        String type = null;
        for (Map.Entry<String, String> header : headers.entrySet()) {
            if ("Content-Type".equalsIgnoreCase(header.getKey())) {
                type = header.getValue();
            }
        }
        return type != null && (type.startsWith("text/") || type.contains("json"));
    }

    public String getBodyText() {
        return body == null ? null : new String(body, StandardCharsets.UTF_8);
    }

    public RequestOptions getOptions() {
        return options;
    }

    public void setOptions(RequestOptions options) {
        this.options = options;
    }

    public ProcessConfig getProcessConfig() {
        return processConfig;
    }

    /** Whether a cached response may answer the request (only when the cache is not forced to update). */
    public boolean isCacheEnabled() {
        return processConfig.getPolicy() != null && processConfig.isDefault();
    }

    /** Whether the response is stored in the cache. */
    public boolean shouldCacheResponse() {
        return processConfig.getPolicy() != null
                && processConfig.getMode() != ProcessConfig.ActivationMode.DISABLED;
    }

    public Auth getAuth() {
        return auth;
    }
}
