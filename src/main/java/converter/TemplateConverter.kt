package converter

import kotlinx.serialization.json.Json
import layout.AssignmentMapper

/**
 * Reads a filled-in UI template into its template params.
 */
object TemplateConverter {
    private val json = Json { ignoreUnknownKeys = true }

    fun convert(template: String): AssignmentMapper = json.decodeFromString(AssignmentMapper.serializer(), template)
}
