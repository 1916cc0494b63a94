package com.belritra.datacapture.core;

/**
 * One name and value of an object description, linked to the next one.
 */
final class FieldNode {
    String name;
    Object value;
    FieldNode next;

    /**
     * The int argument is ignored.
     */
    FieldNode(int unused) {
    }
}
