/*
 * An Exception that carries only an optional cause and no message of its own.
 */
package com.nortavo.neighborfavor.runner.feature.shopping

class ShopFetchFavorException(cause: Throwable? = null) : Exception(cause)
