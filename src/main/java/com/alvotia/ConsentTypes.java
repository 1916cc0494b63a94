package com.alvotia;

import com.alvotia.core.StringDecoder;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The consent types the layer asks for. Their names are hidden and stay opaque.
 */
public final class ConsentTypes {

    public static final Set<String> ALL = Collections.unmodifiableSet(new HashSet<String>(
            Collections.singletonList(StringDecoder.decode(new byte[]{1}))));

    private ConsentTypes() {
    }
}
