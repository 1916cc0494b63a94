/*
 * Help contact options UI flag; shortLogName is the leading segment of its key.
 */
package com.nortavo.neighborfavor.runner.feature.flag

import feature.flags.Flag

data object HelpContactOptionsUiFlag : Flag {
    override val key: String
        get() = "FC-4598-help-contact-options-ui"

    override val shortLogName: String
        get() = "FC-4598"
}
