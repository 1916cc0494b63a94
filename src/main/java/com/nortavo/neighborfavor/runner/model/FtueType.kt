/*
 * Maps each FtueType constant to the string id it carries.
 */
package com.nortavo.neighborfavor.runner.model

enum class FtueType(val id: String) {
    ALCOHOL("alcohol-fleet-delivery"),
    ALCOHOL_RETURN("alcohol-return-delivery")
}
