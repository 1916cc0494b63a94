/*
 * Builds the text logged when a Short News card lacking an image URL is parsed as Text
 * Announcement.
 */
package com.braze.enums

import org.json.JSONObject

internal class ShortNewsTextFallbackMessage(private val json: JSONObject) : Function0<Any> {
    override fun invoke(): Any {
        return "Short News card doesn't contain image url, parsing type as Text Announcement. JSON: $json"
    }
}
