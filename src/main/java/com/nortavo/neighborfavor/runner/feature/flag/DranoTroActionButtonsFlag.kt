/*
 * Flag naming the favor-details action buttons; shortLogName is the leading prefix of key.
 */
package com.nortavo.neighborfavor.runner.feature.flag

import feature.flags.Flag

data object DranoTroActionButtonsFlag : Flag {
    override val key: String
        get() = "rex-585-favor-details-action-buttons"

    override val shortLogName: String
        get() = "rex-585"
}
