/*
 * Names a help topic's tap behavior, each with a string description.
 */
package com.nortavo.neighborfavor.runner.features.help.ui.impl

enum class HelpTopicType(val description: String) {
    CONTACT_OPTION("contact_option"),
    NONE("none"),
}
