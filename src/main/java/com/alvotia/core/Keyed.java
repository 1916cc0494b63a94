/*
 * Empty marker interface with no methods, implemented by ApiResponse.
 */
package com.alvotia.core;

public interface Keyed {

}
