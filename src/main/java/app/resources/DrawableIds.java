/*
 * Fixed integer identifiers, all in one holder.
 */
package app.resources;

public final class DrawableIds {
    /**
     * These compile-time constants are inlined by callers, so any change requires recompiling
     * them.
     */
    public static final int FIRST_ID = 2130837535;
    public static final int SECOND_ID = 2130837536;
    public static final int THIRD_ID = 2130837537;
    public static final int FOURTH_ID = 2130837538;
}
