/*
 * Converts warning DTOs into FavorSummary entries, translating each announcement's action type
 * strings to ActionType.
 */
package app.shop.mapper

import app.returns.model.FavorSummary
import com.nortavo.neighborfavor.runner.data.core.ActionType
import com.nortavo.neighborfavor.runner.data.core.WarningsErrorDTO
import com.nortavo.neighborfavor.runner.data.favor.api.core.Actions

class WarningMapper {
    private fun parseActionType(type: String): ActionType {
        // Matching is exact and case-sensitive, so "Primary" or any unlisted value becomes
        // UNKNOWN.
        return when (type) {
            "primary" -> ActionType.PRIMARY
            "secondary" -> ActionType.SECONDARY
            else -> ActionType.UNKNOWN
        }
    }

    fun mapWarnings(warnings: List<WarningsErrorDTO.WarningDTO>): List<FavorSummary> {
        // When announcement is null, title, description, icon and actions all come through as
        // null; the sixth argument is true for every warning.
        return warnings.map { warningDto ->
            FavorSummary(
                warningDto.id,
                null,
                warningDto.announcement?.title,
                warningDto.announcement?.description,
                null,
                true,
                warningDto.announcement?.iconUrl,
                null,
                warningDto.announcement?.actions?.map { actionDto ->
                    Actions(
                        title = actionDto.title,
                        type = parseActionType(actionDto.type)
                    )
                },
                null,
                null
            )
        }
    }
}
