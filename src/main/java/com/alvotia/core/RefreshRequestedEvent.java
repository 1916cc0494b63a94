package com.alvotia.core;

/**
 * A refresh of all collected signals was asked for.
 */
public class RefreshRequestedEvent implements Keyed {
}
