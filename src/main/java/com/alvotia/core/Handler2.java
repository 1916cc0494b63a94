/*
 * Defines attach and detach callbacks around resolving RequestData for a ComponentHost.
 */
package com.alvotia.core;

public interface Handler2 {
    void onDetach(ComponentHost component);
    RequestData resolve(ComponentHost context);
    void onAttach(ComponentHost component);
}
