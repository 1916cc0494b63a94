/*
 * Supplies the current signals as a list of KeyKindPair values.
 */
package com.alvotia.core;

import java.util.List;

public interface SignalProvider {
    public List<KeyKindPair> getSignals();
}
