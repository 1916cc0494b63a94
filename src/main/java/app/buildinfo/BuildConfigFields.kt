/*
 * Immutable value type that holds a single semantic version string.
 */
package app.buildinfo

data class BuildConfigFields(
    val semanticVersion: String
)
