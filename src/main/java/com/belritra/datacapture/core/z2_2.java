/*
 * Declares an empty interface with no methods or constants.
 */
package com.belritra.datacapture.core;

public interface z2_2 {}
