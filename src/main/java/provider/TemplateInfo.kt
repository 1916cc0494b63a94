package provider

import app.notification2.SimpleTemplateData
import com.sendbird.message.template.consts.TemplateTheme
import kotlinx.serialization.json.JsonPrimitive

/**
 * A message template as the chat server lists it: its key, its UI template (JSON with `{name}`
 * placeholders) and its colour variables (name to "light colour,dark colour").
 */
class TemplateInfo(
    val key: String,
    val uiTemplate: String,
    val colorVariables: Map<String, String> = emptyMap(),
) {

    /**
     * The UI template filled in: colour variables with the [theme]'s colour, data variables with their
     * text, and each view variable (a quoted `"{name}"`) with the list of its templates, each built
     * from [provider] with its own variables.
     */
    fun build(
        theme: TemplateTheme,
        provider: TemplateProvider,
        dataVariables: Map<String, String>,
        viewVariables: Map<String, List<SimpleTemplateData>>,
    ): String {
        var json = uiTemplate
        colorVariables.forEach { (name, colors) ->
            val themed = colors.split(",").map { it.trim() }
            val color = if (theme == TemplateTheme.Dark && themed.size > 1) themed[1] else themed[0]
            json = json.replace("{$name}", color)
        }
        dataVariables.forEach { (name, value) ->
            json = json.replace("{$name}", JsonPrimitive(value).toString().removeSurrounding("\""))
        }
        viewVariables.forEach { (name, templates) ->
            val items = templates.map { data ->
                requireNotNull(provider.getTemplate(data.key)) { "Template ${data.key} must exist" }
                    .build(theme, provider, data.variables, emptyMap())
            }
            json = json.replace("\"{$name}\"", items.joinToString(",", "[", "]"))
        }
        return json
    }
}
