package com.alvotia.core;

/**
 * The daily event with what the SDK knows about the app's dependencies.
 */
public class DependenciesInfoEvent implements Keyed {

    private final SecondSource info;

    public DependenciesInfoEvent(SecondSource info) {
        this.info = info;
    }

    public SecondSource getInfo() {
        return info;
    }
}
