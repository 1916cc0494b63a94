/*
 * Final class that declares no fields, constructors or methods.
 */
package com.belritra.datacapture.core;

public final class CoreConstants {
}
