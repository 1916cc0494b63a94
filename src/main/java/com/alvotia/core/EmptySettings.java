/*
 * Declares an Event3 implementation with no fields or behaviour of its own.
 */
package com.alvotia.core;

public class EmptySettings implements Event3 {
}
