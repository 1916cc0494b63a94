/*
 * Top-level payload that holds the ftue pages and the warning banners.
 */
package com.nortavo.neighborfavor.runner.model

data class FtueResponse(
        val ftue: List<FtuePage>,
        val warnings: List<FtueBanner>
)
