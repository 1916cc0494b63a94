package com.alvotia.core;

/**
 * Thrown when an operation needs a network connection and the device has none.
 */
public class NotConnectedException extends Exception {
}
