/*
 * Exposes four int IDs read from R.layout. They are assigned once in the static initializer, and
 * their names follow the order of assignment.
 */
package com.belritra.datacapture.core;

public final class LayoutIds {
    public static final int firstLayoutId;
    public static final int secondLayoutId;
    public static final int thirdLayoutId;
    public static final int fourthLayoutId;

    static{
        firstLayoutId = R.layout.activity_datacapture;
        secondLayoutId = R.layout.ml_comp_ticket_detail;
        thirdLayoutId = R.layout.ml_comp_ticket_item;
        fourthLayoutId = R.layout.ml_comp_ticket_item_dropdown;
    }
}
