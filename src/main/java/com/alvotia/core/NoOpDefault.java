/*
 * An empty class that implements Keyed and adds no fields or methods.
 */
package com.alvotia.core;

public class NoOpDefault implements Keyed {
}
