package com.alvotia.core;

/**
 * The components are to stop sending events (they take no more work until started again).
 */
public class ReadyEvent implements Keyed {
}
