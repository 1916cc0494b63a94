/*
 * Defines a feature flag that gives the Flag interface a key and a shorter log name.
 */
package com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.experimentalFeatures

import feature.flags.Flag

data object BetaProgramDummyFlag : Flag {
    override val key: String = "rex-505-beta-program-dummy-flag"
    override val shortLogName: String = "rex-505"
}
