/*
 * Base HTTPS task: subclasses inherit NativeHttpsTask and must implement handleResponse to receive
 * an HttpsResult.
 */
package com.belritra.datacapture.core;

import com.belritra.datacapture.core.internal.module.https.NativeHttpsTask;

public abstract class HttpsTask extends NativeHttpsTask {

    public abstract void handleResponse(HttpsResult response);
}
