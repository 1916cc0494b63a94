package com.alvotia.core;

/**
 * Told when the remote configuration was loaded, or why loading it failed.
 */
public interface RemoteConfigListener {

    void onLoaded(TimedPayload2 config);

    void onFailure(Failure error);
}
