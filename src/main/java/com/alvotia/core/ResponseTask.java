package com.alvotia.core;

public abstract class ResponseTask<T> {

  private ConnectionListener responseHandler;

  private RequestContext retryPolicy;

  private boolean enabled = true;

  public ConnectionListener getHandler() {
    return responseHandler;
  }

  public abstract HttpRequest buildRequest() throws Throwable;

  public Notifier<T> getCallback() {
    return null;
  }

  // a request with a callback is sent with the callback's credentials
  public boolean requiresAuth() {
    return getCallback() != null;
  }

  public abstract T parseResponse(byte[] bytes) throws Throwable;

  public void onError(SensorSnapshot networkInfo) throws Throwable {
    //no op
  }

  // only enabled while not deactivated and a callback is present
  public boolean isEnabled() {
    return enabled && this.getCallback() != null;
  }

  public void deactivate() {
    this.enabled = false;
  }

  public final RequestContext getRetryPolicy() {
    return retryPolicy;
  }

  public void setRetryPolicy(RequestContext policy) {
    this.retryPolicy = policy;
  }

  public ResponseTask(final RequestContext retryPolicy) {
    this();
    this.retryPolicy = retryPolicy;
  }

  public ResponseTask() {
  }

  public void setHandler(ConnectionListener handler) {
    this.responseHandler = handler;
  }
}
