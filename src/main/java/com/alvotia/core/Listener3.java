/*
 * Callback interface with a readiness signal and a DetectionEvent result.
 */
package com.alvotia.core;

public interface Listener3 {

    void onReady();

    void onResult(DetectionEvent event);

}
