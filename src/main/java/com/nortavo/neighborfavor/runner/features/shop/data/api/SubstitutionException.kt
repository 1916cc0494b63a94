/*
 * Exception pairing a FavorSummary warning with its underlying cause.
 */
package com.nortavo.neighborfavor.runner.features.shop.data.api

import app.returns.model.FavorSummary

class SubstitutionException(
    val warning: FavorSummary,
    cause: Exception
) : Exception(cause)
