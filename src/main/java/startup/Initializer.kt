/*
 * Single-step startup hook; implementations run their setup in initialize.
 */
package startup

interface Initializer {
    fun initialize()
}
