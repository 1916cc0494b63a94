/*
 * Six shopping statuses, ranging from NOT_SHOPPED to CANCELED.
 */
package com.nortavo.neighborfavor.runner.features.shop.data.api

enum class ShoppingStatus {
  NOT_SHOPPED,
  SHOPPED,
  SHORT,
  SUBSTITUTED,
  INCOMPLETE,
  CANCELED,
}
