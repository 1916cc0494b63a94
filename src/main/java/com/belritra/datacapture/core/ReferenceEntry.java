/*
 * Read-only view of a hash-chain entry: its key, value, stored hash and next link.
 */
package com.belritra.datacapture.core;

interface ReferenceEntry {

    Object getKey();

    Object getValue();

    int getHash();

    ReferenceEntry getNext();
}
