/*
 * Exposes release on Feedback under the name dispose.
 */
package app.capture2

import app.haptics.Feedback

fun Feedback.dispose() {
    release()
}
