/*
 * ControlCallbacks implementation holding two copy-on-write sets, both created empty, one for
 * listeners and one for observers.
 */
package com.belritra.datacapture.core;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ObserverRegistry
    implements ControlCallbacks {

    private final CopyOnWriteArraySet _listeners =
        new CopyOnWriteArraySet();
    private final CopyOnWriteArraySet _observers =
        new CopyOnWriteArraySet();
}
