/*
 * Throwable carrying neither a message nor a cause.
 */
package com.nortavo.neighborfavor.runner.features.shop.data.api

class ShopProductNotFoundException : Throwable()
