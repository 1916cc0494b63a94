/*
 * Bundles a template's type, key and variables with per-view nested template data and container
 * display options.
 */
package app.notification2

data class TemplateMessageData(
    val type: String,
    val key: String,
    val variables: Map<String, String>,
    val viewVariables: Map<String, List<SimpleTemplateData>>,
    val containerOptions: TemplateContainerOptions,
)
