/*
 * Exposes two int IDs read from R.style as public static fields, assigned once in the static
 * initializer.
 */
package com.belritra.datacapture.core;

public final class StyleIds {

    public static final int firstStyleId;
    public static final int secondStyleId;

    static {
        firstStyleId = R.style.CustomTabTextAppearance;
        secondStyleId = R.style.Theme_DataCaptureSDK;
    }
}
