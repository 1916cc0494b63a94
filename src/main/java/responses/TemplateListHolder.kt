package responses

import com.nortavo.neighborfavor.runner.deprecated.datalayer.pojos.models.MessageTemplate

/** Body of runners/{id}/message_templates: `{"templates": [...]}`. */
data class TemplateListHolder(
    val templates: List<MessageTemplate>?
)
