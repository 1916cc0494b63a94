package com.alvotia.core;

import android.net.TrafficStats;
import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class HttpTask extends ApiRequest {
    private static final int TIMEOUT_MS = 15000;
    private static final int TRAFFIC_STATS_TAG = 28197086;
    private static final String LOG_TAG = ClassTags.tagFor(HttpTask.class
            .getSimpleName());
    private final ConnectionListener connectionListener;
    private HttpURLConnection connection;

    public HttpTask(HttpRequest request, RequestContext context,
                    ConnectionListener connectionListener) {
        super(request, context);
        this.connectionListener = connectionListener;
    }

    private HttpResponse tryReadCache() throws IOException {
        ProcessConfig processConfig = request.getProcessConfig();
        ByteCache cache = processConfig.getPolicy();
        if (cache.contains(processConfig.getConfigValue())) {
            byte[] bytes = cache.get(processConfig.getConfigValue());
            if (SdkInfo2.isTestMode()) {
                Log.d(LOG_TAG, "Request at " + request.getUrl() + " finished with cached value");
            }
            return new HttpResponse(new ByteChunk(bytes, 0, true));
        }
        return null;
    }

    private HttpResponse readResponse(HttpURLConnection connection)
            throws IOException {
        HttpResponse result = new HttpResponse((ByteChunk) null);

        Map<String, List<String>> headers = connection.getHeaderFields();
        result.setHeaders(headers);
        String contentType = connection.getContentType();
        if (contentType != null) {
            contentType = contentType.split(";")[0];
            result.setContentType(contentType.trim());
        }

        try {
            result.setStatusCode(connection.getResponseCode());
            result.setBody(connection.getResponseMessage());
        } catch (IOException e) {
            if (e.getMessage() != null && e.getMessage().contains("No authentication challenges")) {
                result.setStatusCode(401);
                result.setBody("Unauthorized");
            } else
                throw e;
        }

        ByteChunk body = readBody(result, connection);
        result.setData(body);

        return result;
    }

    @Override
    public HttpResponse execute() {
        HttpResponse result = null;
        try {
            if (isCanceled())
                return null;

            if (request.isCacheEnabled()) {
                result = tryReadCache();
            }

            if (result == null) {
                String url = request.getUrl();

                if (connectionListener != null)
                    connectionListener.onRequest();
                String method = request.getMethod();

                TrafficStats.setThreadStatsTag(TRAFFIC_STATS_TAG);
                connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(url).openConnection());

                connection.setReadTimeout(TIMEOUT_MS);
                connection.setConnectTimeout(TIMEOUT_MS);
                connection.setInstanceFollowRedirects(true);
                connection.setRequestMethod(method);

                Map<String, String> headers = request.getHeaders();
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }

                byte[] body = request.getBody();
                if (body != null) {
                    connection.setDoOutput(true);
                    connection.getOutputStream().write(body);
                }

                if (SdkInfo2.isTestMode()) {
                    logRequest();
                }
                Stopwatch2 stopwatch = new Stopwatch2(); stopwatch.start();
                if (isCanceled())
                    return null;
                connection.connect();
                if (isCanceled())
                    return null;
                result = readResponse(connection);
                if (isCanceled()) {
                    return null;
                }

                if (!result.isSuccessful()) {
                    result.setError(toFailure(url, result));
                } else if (request.shouldCacheResponse()) {
                    cacheResponse(connection, result.getBytes());
                }

                if (SdkInfo2.isTestMode()) {
                    Log.d(LOG_TAG, "Request at " + request.getUrl() + " finished in " + stopwatch.getElapsedMillis() + " milliseconds.");
                    result.logResponse();
                }
            }
        } catch (Throwable err) {
            Failure failure = toFailure(request.getUrl(), err);
            result = new HttpResponse(failure);
            if (SdkInfo2.isTestMode()) {
                ClassTags.debugAndRecord(request.getContext(), LOG_TAG, "Request failed: " + failure.getMessage());
            }
        } finally {
            onStart();
        }

        if (isCanceled()) {
            state = JobState.FINISHED;
            return null;
        }
        state = JobState.FINISHED;
        return result;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (connection != null)
            connection.disconnect();
    }

    private ByteChunk readBody(HttpResponse result, HttpURLConnection connection)
            throws IOException {
        return readStream(result.isSuccessful() ? connection.getInputStream()
                : connection.getErrorStream());
    }

    private ByteChunk readStream(InputStream in) throws IOException {
        ByteChunk chunk = new ByteChunk();

        if (in != null) {
            ByteArrayOutputStream result = new ByteArrayOutputStream();
            try {
                byte[] buffer = new byte[4096];
                int len;
                while (!isCanceled() && -1 != (len = in.read(buffer))) {
                    result.write(buffer, 0, len);
                }
                byte[] data = result.toByteArray();
                chunk.setData(data);
                chunk.setOffset(data.length);
            } finally {
                in.close();
            }
        }

        return chunk;
    }

    private void cacheResponse(HttpURLConnection connection, byte[] bytes) {
        boolean shouldCache = true;

        String header = connection.getHeaderField("Cache-Control");
        if (header != null) {
            header = header.toLowerCase(Locale.US);
            boolean dontCache = header.contains("no-cache")
                    || header.contains("no-store");
            shouldCache = !dontCache;
        }

        if (shouldCache) {
            if (SdkInfo2.isTestMode()) {
                Log.d(LOG_TAG, "Caching response for url " + request.getUrl());
            }
            request.getProcessConfig().getPolicy().put(request.getProcessConfig().getConfigValue(), bytes);
        }
    }
}
