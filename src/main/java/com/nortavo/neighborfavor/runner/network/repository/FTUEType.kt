/*
 * Pairs each FTUE kind with a string value; only runner receipt exists.
 */
package com.nortavo.neighborfavor.runner.network.repository

enum class FTUEType(val value: String) {
    RUNNER_RECEIPT_FTUE_TYPE("3"),
}
