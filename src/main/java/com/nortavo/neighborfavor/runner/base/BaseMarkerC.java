/*
 * Empty final class with only its implicit constructor; cannot be extended.
 */
package com.nortavo.neighborfavor.runner.base;

public final class BaseMarkerC {}
