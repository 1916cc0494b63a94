/*
 * Holds 33 public string constants, each produced once by StringDecoder.decode from a byte array
 * when the class is first initialized. Because they are static final fields set by a method call
 * rather than compile-time constants, other classes read their values at run time. If decode
 * throws for any of them, initialization of Constants3 fails and the first class that touches it
 * gets an initialization error.
 */
package com.alvotia.core;

public final class Constants3 {

    /**
     * Fields are initialized in declaration order, so constant01 is decoded first; each decode
     * call takes its own array and does not depend on the others.
     */
    public static final String constant01 =
            StringDecoder.decode(new byte[]{});

    public static final String constant02 =
            StringDecoder.decode(new byte[]{});

    public static final String constant03 =
            StringDecoder.decode(new byte[]{});

    public static final String constant04 =
            StringDecoder.decode(new byte[]{});

    public static final String constant05 =
            StringDecoder.decode(new byte[]{});

    public static final String constant06 =
            StringDecoder.decode(new byte[]{});

    public static final String constant07 =
            StringDecoder.decode(new byte[]{});

    public static final String constant08 =
            StringDecoder.decode(new byte[]{});

    public static final String constant09 =
            StringDecoder.decode(new byte[]{});

    public static final String constant10 =
            StringDecoder.decode(new byte[]{});

    public static final String constant11 =
            StringDecoder.decode(new byte[]{});

    public static final String constant12 =
            StringDecoder.decode(new byte[]{});

    public static final String constant13 =
            StringDecoder.decode(new byte[]{});

    public static final String constant14 =
            StringDecoder.decode(new byte[]{});

    public static final String constant15 =
            StringDecoder.decode(new byte[]{});

    public static final String constant16 =
            StringDecoder.decode(new byte[]{});

    public static final String constant17 =
            StringDecoder.decode(new byte[]{});

    public static final String constant18 =
            StringDecoder.decode(new byte[]{});

    public static final String constant19 =
            StringDecoder.decode(new byte[]{});

    public static final String constant20 =
            StringDecoder.decode(new byte[]{});

    public static final String constant21 =
            StringDecoder.decode(new byte[]{});

    public static final String constant22 =
            StringDecoder.decode(new byte[]{});

    public static final String constant23 =
            StringDecoder.decode(new byte[]{});

    public static final String constant24 =
            StringDecoder.decode(new byte[]{});

    public static final String constant25 =
            StringDecoder.decode(new byte[]{});

    public static final String constant26 =
            StringDecoder.decode(new byte[]{});

    public static final String constant27 =
            StringDecoder.decode(new byte[]{});

    public static final String constant28 =
            StringDecoder.decode(new byte[]{});

    public static final String constant29 =
            StringDecoder.decode(new byte[]{});

    public static final String constant30 =
            StringDecoder.decode(new byte[]{});

    public static final String constant31 =
            StringDecoder.decode(new byte[]{});

    public static final String constant32 =
            StringDecoder.decode(new byte[]{});

    /**
     * This is the last of the 33 fields; any constant added below runs its decode call in the same
     * class initialization, after this one.
     */
    public static final String constant33 =
            StringDecoder.decode(new byte[]{});
}
