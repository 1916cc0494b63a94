/*
 * Keyed holder for a set of strings, which is stored and returned as the same reference.
 */
package com.alvotia.core;

import java.util.Set;

public class StringSetHolder implements Keyed {

    private Set<String> values;

    public StringSetHolder(final Set<String> values) {
        this.values = values;
    }

    public Set<String> getValues() {
        return values;
    }
}
