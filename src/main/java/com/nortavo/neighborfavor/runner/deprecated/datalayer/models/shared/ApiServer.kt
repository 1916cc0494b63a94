/*
 * Lists the selectable API servers, and each one prints its display label through toString.
 */
package com.nortavo.neighborfavor.runner.deprecated.datalayer.models.shared

enum class ApiServer(private val str: String) {
    DEV_API_ENV(str = "DEV"),
    QA_API_ENV(str = "QA"),
    PRODUCTION_API_ENV(str = "<<< PRODUCTION >>>"),
    ;

    override fun toString() = str
}
