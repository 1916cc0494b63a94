/*
 * Persona ID verification flag; the short log name is the key's opening prefix.
 */
package com.nortavo.neighborfavor.runner.feature.flag

import feature.flags.Flag

data object PersonaIdVerificationFlag : Flag {
    override val key: String
        get() = "DQ-1121-persona-id-verification"

    override val shortLogName: String
        get() = "DQ-1121"
}
