package com.alvotia.core;

/**
 * A component started once by the SDK.
 */
public interface Initializable {

    void start();
}
