package com.alvotia.core;

/**
 * The source an item was ranked from.
 */
public interface ItemSource {

    int getId();
}
