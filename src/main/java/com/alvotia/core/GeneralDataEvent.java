package com.alvotia.core;

/**
 * The daily event with the SDK's general data.
 */
public class GeneralDataEvent implements Keyed {

    private final EventPayload data;

    public GeneralDataEvent(EventPayload data) {
        this.data = data;
    }

    public EventPayload getData() {
        return data;
    }
}
