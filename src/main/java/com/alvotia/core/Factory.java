/*
 * Creates ApiRequest objects through a replaceable static instance. createDefault delegates to
 * whichever factory was last set, and reset restores one that builds HttpTask.
 */
package com.alvotia.core;

public class Factory {
    private static Factory instance = new Factory();

    /**
     * Any later createDefault call uses this instance's create, so a subclass can change what
     * requests are built.
     */
    public static void setInstance(Factory instance2) {
        instance = instance2;
    }

    public static void reset() {
        instance = new Factory();
    }

    public static ApiRequest createDefault(HttpRequest request, RequestContext context, ConnectionListener listener) {
        return instance.create(request, context, listener);
    }

    public ApiRequest create(HttpRequest request, RequestContext context, ConnectionListener listener) {
        return new HttpTask(request, context, listener);
    }
}
