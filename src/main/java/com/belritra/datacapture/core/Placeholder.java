/*
 * Final class with no declared members; only the implicit public constructor exists.
 */
package com.belritra.datacapture.core;

public final class Placeholder {

}
