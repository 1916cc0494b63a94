package com.alvotia.core;

/**
 * The signature a {@link Window2} was made with.
 */
public interface Source {
}
