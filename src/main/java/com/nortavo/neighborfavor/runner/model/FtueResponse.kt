/*
 * Gson response holding the first-run pages and their warning banners.
 */
package com.nortavo.neighborfavor.runner.model

data class FTUEResponse(
        val ftue: List<FTUEPage>,
        val warnings: List<FTUEBanner>
)
