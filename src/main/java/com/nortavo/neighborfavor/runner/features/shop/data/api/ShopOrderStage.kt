/*
 * Order stages declared in sequence, from NOT_STARTED through AUDIT_PREP and AUDIT to COMPLETED.
 */
package com.nortavo.neighborfavor.runner.features.shop.data.api

enum class ShopOrderStage {
  NOT_STARTED,

  STARTED,

  AUDIT_PREP,

  AUDIT,

  COMPLETED
}
