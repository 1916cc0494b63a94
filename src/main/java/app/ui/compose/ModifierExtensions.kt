/*
 * Adds a semantics block that calls v_2.O on its receiver.
 */
package app.ui.compose

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import d1.v_2

fun Modifier.wrapWithDefaults(): Modifier {
    return this.semantics { v_2.O(this) }
}
