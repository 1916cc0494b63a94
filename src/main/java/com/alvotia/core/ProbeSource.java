package com.alvotia.core;

public interface ProbeSource {
    /**
     * Returns the name of this source.
     *
     * @return source name
     */
    String getName();

    /**
     * Returns the probe for this source.
     *
     * @return probe instance
     */
    Probe getProbe();
}
