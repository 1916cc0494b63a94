package com.alvotia.core;

/**
 * The second shape of an int pair: two public, settable values, as the JSON codec
 * ({@link JsonIntPairCodec}) writes and fills them. {@link IntPair} is the immutable shape.
 */
public class MutableIntPair {
    public int primary;
    public int secondary;
}
