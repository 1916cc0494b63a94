/*
 * Exposes one app-wide holder of a nullable cached-item set, seeded by a lambda returning null.
 */
package app.cache

import r0.C0_2
import r0.v_2

object CachedSets {

    private val sets: C0_2<Set<CachedItem>?> = v_2.f { null }

    fun getSets() = sets
}
