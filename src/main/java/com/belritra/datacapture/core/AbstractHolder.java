/*
 * Abstract base whose only usable constructor ignores its int argument.
 */
package com.belritra.datacapture.core;

abstract class AbstractHolder {

    public AbstractHolder(int marker) {
        this();
    }

    private AbstractHolder(){

    }

}
