/*
 * Turns a stored template into an AssignmentMapper by looking the template up by key, building it
 * against the theme and variables, then converting the result. Failures surface as
 * SendbirdException, with code 801000 for a missing template and 801001 for any error in building
 * or converting.
 */
package template

import converter.TemplateConverter
import provider.TemplateProvider
import com.sendbird.android.exception.SendbirdException
import com.sendbird.message.template.consts.TemplateTheme
import layout.AssignmentMapper
import app.notification2.SimpleTemplateData

class TemplateParser(
    private val provider: TemplateProvider,
) {
    fun parse(
        key: String,
        theme: TemplateTheme,
        dataVariables: Map<String, String>,
        viewVariables: Map<String, List<SimpleTemplateData>>,
    ): AssignmentMapper {
        // The lambda throws by itself, so a missing key raises the SendbirdException rather than
        // IllegalArgumentException.
        val templateInfo = requireNotNull(provider.getTemplate(key)) {
            throw SendbirdException("Template must exist", 801000)
        }
        return try {
            val jsonTemplateInfo = templateInfo.build(
                theme,
                provider,
                dataVariables,
                viewVariables,
            )
            TemplateConverter.convert(jsonTemplateInfo)
        } catch (e: Exception) {
            throw SendbirdException("Failed to parse template", 801001)
        }
    }

    companion object {
    }
}
