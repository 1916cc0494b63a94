package com.alvotia.core;

/**
 * A handler subscribed to events of one type on the event sink.
 */
public class Subscription<T> {
}
