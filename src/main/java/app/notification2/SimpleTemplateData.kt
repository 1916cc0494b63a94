/*
 * Pairs a template key with its string variables as a plain value.
 */
package app.notification2

data class SimpleTemplateData(
    val key: String,
    val variables: Map<String, String>,
)
