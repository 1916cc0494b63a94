/*
 * Implements b_2 by returning an a_2 built from a fixed version string.
 */
package com.nortavo.neighborfavor.runner.utils

import app.buildinfo.a_2
import app.buildinfo.b_2

class VersionInfoProvider : b_2 {
    override fun a(): a_2 {
        return a_2("7.1.0")
    }
}
