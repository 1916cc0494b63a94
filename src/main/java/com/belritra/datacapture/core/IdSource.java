/*
 * Supplies an int identifier through its single getId method.
 */
package com.belritra.datacapture.core;

public interface IdSource {
    int getId();
}
