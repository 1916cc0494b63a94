/*
 * Holds compile-time constants, among them version name "6.28.1" with numeric form 62801 and the
 * strings "global" and "release"; javac inlines them at each use.
 */
package com.alvotia.icg;

public final class Nj_2 {
    public static final String Aa = "";
    public static final boolean CJp = false;
    public static final int G = 2;
    public static final int G8J = 2;
    public static final String I = "";
    public static final int JSL = 62801;
    public static final String MnT = "6.28.1";
    public static final int O = 0;
    public static final String Q = "global";
    public static final int WkF = 1;
    public static final boolean kI = false;
    public static final String lL = "release";
    public static final boolean tF = false;
}
