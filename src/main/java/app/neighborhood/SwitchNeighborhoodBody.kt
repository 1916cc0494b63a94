/*
 * Carries an action string with latitude and longitude as doubles.
 */
package app.neighborhood

data class SwitchNeighborhoodBody(
    val action: String,
    val lat: Double,
    val long: Double
)
