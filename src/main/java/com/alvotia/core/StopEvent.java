package com.alvotia.core;

/**
 * The layer has been stopped.
 */
public class StopEvent implements Keyed {
}
