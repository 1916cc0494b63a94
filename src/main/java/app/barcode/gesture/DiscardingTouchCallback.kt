/*
 * Supplies a no-op gesture callback that ignores every event it receives.
 */
package app.barcode.gesture

import com.belritra.datacapture.barcode.D9_2

val DiscardingTouchCallback: (D9_2) -> Unit = {
}
