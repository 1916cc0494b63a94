/*
 * Supplies build information whose version name is a fixed string, created anew on each read.
 */
package com.nortavo.neighborfavor.runner.utils

import app.buildinfo.BuildConfigFields
import app.buildinfo.BuildConfigFieldsProvider

class VersionInfoProvider : BuildConfigFieldsProvider {
    override val buildInfo: BuildConfigFields
        get() = BuildConfigFields("7.1.0")
}
