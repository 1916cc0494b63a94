package com.alvotia.core;

import android.content.Context;

/**
 * Looks at what was measured about a finished request of the event uploader.
 */
public interface ErrorParser {

    void onError(Context context, SensorSnapshot networkInfo);
}
