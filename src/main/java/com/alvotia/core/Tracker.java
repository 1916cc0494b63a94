/*
 * A contract for a component started with an HttpRequest and a ResponseCallback, exposing an
 * active flag that can be read and set.
 */
package com.alvotia.core;

public interface Tracker {

    void start(HttpRequest start, ResponseCallback listener) throws Throwable;

    boolean isActive();

    void setActive(boolean activate);
}
