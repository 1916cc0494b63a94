/*
 * Exception wrapping a cause and carrying a FavorSummary as its warning.
 */
package com.nortavo.neighborfavor.runner.features.shop.data.api

import app.returns.model.FavorSummary

class ShopCancelationException(val warning: FavorSummary, cause: Exception ) : Exception(cause)
