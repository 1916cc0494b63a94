/*
 * Holds named int constants, one per font entry, so code refers to each font by name. Being static
 * final ints with literal values, they are inlined into callers at compile time, so changing one
 * needs its users recompiled.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl;

public final class FontResources {
    public static final int anton_regular = 2131296256;
    public static final int avenir_medium = 2131296259;
    public static final int font_anton_normal = 2131296260;
    public static final int font_extra_bold = 2131296261;
    public static final int font_medium = 2131296262;
    public static final int font_semi_bold = 2131296263;
    public static final int montserrat_extra_bold = 2131296264;
    public static final int montserrat_medium = 2131296265;
    public static final int montserrat_semi_bold = 2131296266;
}
