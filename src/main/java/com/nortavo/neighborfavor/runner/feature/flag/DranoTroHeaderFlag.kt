/*
 * Flag for the favor-details header; its short log name prefixes the full key.
 */
package com.nortavo.neighborfavor.runner.feature.flag

import feature.flags.Flag

data object DranoTroHeaderFlag : Flag {
    override val key: String
        get() = "rex-584-favor-details-header"

    override val shortLogName: String
        get() = "rex-584"
}
