package com.belritra.datacapture.core;

/**
 * Marker of the classes that give the anchor layouts hints are placed by.
 */
public interface AnchorProvider {
}
