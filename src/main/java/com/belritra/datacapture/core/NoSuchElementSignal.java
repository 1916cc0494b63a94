/*
 * Shared checked exception instance signalling that no next element is available.
 */
package com.belritra.datacapture.core;

final class NoSuchElementSignal extends Exception {

    static NoSuchElementSignal INSTANCE = new NoSuchElementSignal();

    private NoSuchElementSignal() {
        super("No next element available");
    }
}
