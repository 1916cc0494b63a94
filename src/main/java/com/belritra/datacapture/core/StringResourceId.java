/*
 * Exposes one int ID read from R.string as a public static field.
 */
package com.belritra.datacapture.core;

public final class StringResourceId {

    public static final int ID;

    static {
        ID = R.string.screen_share_permission_dialog_title;
    }
}
