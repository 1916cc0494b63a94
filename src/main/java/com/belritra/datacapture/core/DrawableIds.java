/*
 * Exposes three int IDs read from R.drawable. They are assigned once in the static initializer so
 * other code can use them as plain fields.
 */
package com.belritra.datacapture.core;

public final class DrawableIds {

    public static final int firstIconId;
    public static final int secondIconId;
    public static final int thirdIconId;

    static {
        firstIconId = R.drawable.ml_comp_ticket;
        secondIconId = R.drawable.ml_comp_drawer_list_boxed;
        thirdIconId = R.drawable.ml_comp_drawer_list_enclosed;
    }
}
