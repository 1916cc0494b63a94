/*
 * Wraps one Favor in a final public field; the constructor stores the reference without copying
 * it.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors;

import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor;

public final class FavorPayload {
    public final Favor favor;

    public FavorPayload(Favor favor) {
        this.favor = favor;
    }
}
