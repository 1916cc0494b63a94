/*
 * Shared CoreException meaning a task was canceled. It wraps an IllegalStateException carrying the
 * text Task canceled and passes 0 as the second base argument.
 */
package com.belritra.datacapture.core;

public final class CanceledResult extends CoreException {

    public static final CanceledResult INSTANCE;

    static {
        CanceledResult instance = new CanceledResult();
        INSTANCE = instance;
    }

    private CanceledResult() {
        super(new IllegalStateException("Task canceled"), 0);
    }
}
