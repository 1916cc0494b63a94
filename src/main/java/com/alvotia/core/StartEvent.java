package com.alvotia.core;

/**
 * The layer has been started.
 */
public class StartEvent implements Keyed {
}
