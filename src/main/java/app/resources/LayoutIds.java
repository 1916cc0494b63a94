/*
 * Fixed integer identifiers; not consecutive.
 */
package app.resources;

public final class LayoutIds {
    /**
     * Callers inline these compile-time constants, so changes require recompiling them.
     */
    public static final int FIRST_ID = 2131427330;
    public static final int SECOND_ID = 2131427372;
    public static final int THIRD_ID = 2131427384;
}
