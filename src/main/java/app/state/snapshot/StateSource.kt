/*
 * Extends l0_2 with access to its h1_2 record of the same type.
 */
package app.state.snapshot

import r0.h1_2
import r0.l0_2

interface StateSource<T> : l0_2<T> {
    fun getRecord(): h1_2<T>
}
