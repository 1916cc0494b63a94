package json

import app.json.putPayloadFilter
import app.payload.MessagePayloadFilter

/**
 * Puts the parts the payload filter asks for into request parameters.
 */
fun MutableMap<String, String>.putFilterParams(filter: MessagePayloadFilter) = putPayloadFilter(this, filter)
