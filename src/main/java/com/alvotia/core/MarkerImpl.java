package com.alvotia.core;

/**
 * A marker implementation of Keyed.
 */
public class MarkerImpl implements Keyed {
    // This class serves as a marker for classes that implement the Keyed interface.
    // It does not contain any methods or fields.
}
