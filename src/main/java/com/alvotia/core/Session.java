/*
 * Declares a closable session that takes a LongListener and reports its state as a NullableFlag.
 */
package com.alvotia.core;

public interface Session {
    void close();

    void setListener(LongListener longListener);

    NullableFlag getState();
}
