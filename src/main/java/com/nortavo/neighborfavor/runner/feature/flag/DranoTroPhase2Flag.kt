/*
 * Phase-two favor-details flag, with a short log name cut from the key's prefix.
 */
package com.nortavo.neighborfavor.runner.feature.flag

import feature.flags.Flag

data object DranoTroPhase2Flag : Flag {
    override val key: String
        get() = "rex-791-favor-details-phase-2"
    override val shortLogName: String
        get() = "rex-791"
}
