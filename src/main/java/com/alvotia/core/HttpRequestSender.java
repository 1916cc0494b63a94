/*
 * Sends a tagged byte payload as an HTTP request by wrapping it in an asynchronous task passed to
 * RequestExecutor. SenderBuilder gathers the collaborators; the constructor hands the builder's
 * Android Context to AppContext and keeps the rest in final fields. For each send call, the task
 * builds the request with merged headers and a content type chosen from the payload kind, and
 * starts an active Tracker on it. It routes errors to the ErrorParser and passes the response
 * bytes through unchanged to the caller's listener.
 */
package com.alvotia.core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class HttpRequestSender implements EventTransport<byte[]> {

  private static final String logTag = Logger3.tagFor(HttpRequestSender.class);
  private final RequestContext retryPolicy;

  private final ErrorParser parser;

  private final Tracker client;

  private final AuthProvider authProvider;

  private final ConnectionListener handler;

  public HttpRequestSender(SenderBuilder senderBuilder) {

    // The context is not stored in a field; buildRequest reads it back through
    // AppContext.current() when each request is built.
    AppContext.attach(SenderBuilder.getContext(senderBuilder));
    this.retryPolicy = SenderBuilder.getRetryPolicy(senderBuilder);
    this.parser = SenderBuilder.getParser(senderBuilder);
    this.client = SenderBuilder.getClient(senderBuilder);
    this.authProvider = SenderBuilder.getAuthProvider(senderBuilder);
    this.handler = SenderBuilder.getHandler(senderBuilder);
  }

  /**
   * These static accessors over private fields are what the anonymous task below uses to reach
   * this sender's collaborators.
   */
  public static ErrorParser getParser(HttpRequestSender c) {
    return c.parser;
  }

  public static Tracker getClient(HttpRequestSender c) {
    return c.client;
  }

  public static AuthProvider getAuthProvider(HttpRequestSender c) {
    return c.authProvider;
  }

  @Override
  public void send(TaggedBytes payload,
      final ApiPath path,
      final ResultListener<byte[]> listener,
      final Map<String, String> headers) {

    // The task carries the sender's retry policy. parseResponse returns the bytes untouched, so
    // listeners receive the raw body.
    final ResponseTask<byte[]> task = new ByteParsingTask<byte[]>(retryPolicy) {

      @Override
      public byte[] parseResponse(byte[] data) {
        return data;
      }

      @Override
      public HttpRequest buildRequest() throws Throwable {
        final HttpRequest details = new HttpRequest(AppContext.current(), path);
        details.setBody(payload.getBytes());

        // Caller headers are copied into a fresh map, so adding the content type never modifies
        // the caller's map. A caller-supplied "Content-Type" is overwritten for kinds 1 and 2;
        // other kinds add no content type and keep whatever the caller passed.
        Map<String, String> usedHeaders = new HashMap();
        if (headers != null) {
          usedHeaders.putAll(headers);
        }

        // kind 2 is a binary body, kind 1 a JSON body
        if (payload.getKind() == 2) {
          usedHeaders.put("Content-Type", "application/vnd.sampleco.api.v1+octet-stream");
        } else if (payload.getKind() == 1) {
          usedHeaders.put("Content-Type", "application/json");
        }
        details.setHeaders(usedHeaders);

        // The tracker is optional and is started only when non-null and active. It receives the
        // request, with body and headers already set, together with the auth provider.
        if (getClient(HttpRequestSender.this) != null) {
          if (getClient(HttpRequestSender.this).isActive()) {
            getClient(HttpRequestSender.this).start(details, getAuthProvider(HttpRequestSender.this));
          }
        }
        return details;
      }

      @Override
      public void onError(final SensorSnapshot networkInfo) {
        // With no parser configured, errors stop here without further handling.
        if (getParser(HttpRequestSender.this) != null) {
          getParser(HttpRequestSender.this).onError(AppContext.current(), networkInfo);
        }
      }
    };
    // The handler is set before executeAsync, so the task already carries it when handed over.
    task.setHandler(this.handler);
    // Wraps the caller's listener so that null is allowed; in that case results and failures are
    // simply dropped.
    RequestExecutor.executeAsync(task, new ResultListener<byte[]>() {
      @Override
      public void onSuccess(byte[] result) {
        if (listener != null) {listener.onSuccess(result);}
      }

      @Override
      public void onFailure(Failure failure) {
        if (listener != null) {listener.onFailure(failure);}
      }
    });


  }

  public static class SenderBuilder {

    private  Tracker client;
    private  Context context;
    private  ConnectionListener handler;
    private  AuthProvider authProvider;
    private  RequestContext retryPolicy;
    private  ErrorParser parser;

    /**
     * All fields start null, the parser explicitly. build checks none of them, and send guards
     * only the tracker, parser and listener against null.
     */
    public SenderBuilder() {
      this.parser = null;
    }

    public static Tracker getClient(SenderBuilder builder) {
      return builder.client;
    }

    public static ErrorParser getParser(SenderBuilder builder) {
      return builder.parser;
    }

    public static Context getContext(SenderBuilder builder) {
      return builder.context;
    }

    public static ConnectionListener getHandler(SenderBuilder builder) {
      return builder.handler;
    }

    public static RequestContext getRetryPolicy(SenderBuilder builder) {
      return builder.retryPolicy;
    }

    public static AuthProvider getAuthProvider(SenderBuilder builder) {
      return builder.authProvider;
    }

    public SenderBuilder setContext(Context currentContext) {
      this.context = currentContext;
      return this;
    }

    public SenderBuilder setRetryPolicy(RequestContext policy) {
      this.retryPolicy = policy;
      return this;
    }

    public SenderBuilder setClient(Tracker client) {
      this.client = client;
      return this;
    }

    public SenderBuilder setParser(ErrorParser parser) {
      this.parser = parser;
      return this;
    }

    public SenderBuilder setAuthProvider(AuthProvider provider) {
      this.authProvider = provider;
      return this;
    }

    public SenderBuilder setHandler(final ConnectionListener handler) {
      this.handler = handler;
      return this;
    }

    public HttpRequestSender build() {
      return new HttpRequestSender(this);
    }
  }
}
