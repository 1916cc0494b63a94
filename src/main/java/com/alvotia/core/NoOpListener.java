package com.alvotia.core;

/**
 * The app's configuration for the layer changed; components reload it.
 */
public class NoOpListener implements Keyed {
}
