/*
 * Empty class that implements Event3 and adds no fields or behavior.
 */
package com.alvotia.core;

public class EventMarker implements Event3 {
}
