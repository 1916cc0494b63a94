/*
 * A single fixed integer identifier.
 */
package app.resources;

public final class StringIds {
    /**
     * A compile-time constant inlined at each use, so users must be recompiled after any change.
     */
    public static final int FIRST_ID = 2131886085;
}
