/*
 * Fixed integer identifiers, all in one holder.
 */
package app.resources;

public final class AttrIds {
    /**
     * These are compile-time constants that callers inline, so changing one requires recompiling
     * those callers.
     */
    public static final int FIRST_ID = 2130772002;
    public static final int SECOND_ID = 2130772003;
    public static final int THIRD_ID = 2130772004;
    public static final int FOURTH_ID = 2130772005;
}
