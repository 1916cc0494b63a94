/*
 * Language picker setting flag, with a short log name taken from its key prefix.
 */
package com.nortavo.neighborfavor.runner.feature.flag

import feature.flags.Flag

data object LanguagePickerSettingFlag : Flag {
    override val key: String
        get() = "rex-891-language-picker-setting"
    override val shortLogName: String
        get() = "rex-891"
}
