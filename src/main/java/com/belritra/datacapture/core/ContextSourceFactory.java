/*
 * Builds an IdSource by adapting DeviceInfo's application context through ContextAdapter and
 * wrapping the result in SourceWrapper; each call creates a new source.
 */
package com.belritra.datacapture.core;

import android.content.Context;

import app.device.DeviceInfo;

public final class ContextSourceFactory {

    public static IdSource createSource() {
        Context ctx = DeviceInfo.INSTANCE.getApplicationContext();
        IdSource source = new SourceWrapper(ContextAdapter.adapt(ctx));
        return source;
    }
}
