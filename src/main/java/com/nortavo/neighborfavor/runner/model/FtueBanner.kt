/*
 * Pairs an identifier with a Banner for the response's warnings list.
 */
package com.nortavo.neighborfavor.runner.model

import app.returns.model.Banner

data class FtueBanner(
        private val id: String,
        val banner: Banner
)
