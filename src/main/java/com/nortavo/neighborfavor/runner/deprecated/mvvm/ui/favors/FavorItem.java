/*
 * Holder for one Favor reference that cannot be rebound after construction.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors;

import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor;

public final class FavorItem {
    public final Favor favor;

    public FavorItem(Favor favor) {
        this.favor = favor;
    }
}
