/*
 * Favors-without-borders flag, exposing its full key and a shorter prefix for logs.
 */
package com.nortavo.neighborfavor.runner.feature.flag

import feature.flags.Flag

data object FavorsWithoutBordersFlag : Flag {
    override val key: String
        get() = "bread-3143-favors-without-borders"

    override val shortLogName: String
        get() = "bread-3143"
}
