/*
 * Final Sink implementation declaring no members, so it adds no behaviour.
 */
package com.belritra.datacapture.core;

public final class DefaultSink implements Sink {

}
