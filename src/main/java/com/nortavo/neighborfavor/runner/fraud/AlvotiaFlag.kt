/*
 * Feature flag read with a false default before Alvotia setup and before every fraud event send.
 */
package com.nortavo.neighborfavor.runner.fraud

import feature.flags.Flag

data object AlvotiaFlag : Flag {
    override val key: String = "DQ-1131_alvotia"
    override val shortLogName: String = "DQ-1131"
}
