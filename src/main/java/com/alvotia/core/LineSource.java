package com.alvotia.core;

/**
 * Reads one line of text from a source such as a system file.
 */
public interface LineSource {

    /** The first line of the source, or null when it cannot be read. */
    String readFirstLine();
}
