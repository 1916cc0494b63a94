/*
 * Four contact options: runner judgment, call, text or none.
 */
package com.nortavo.neighborfavor.runner.features.shop.data.api

enum class ContactType {
  RUNNER_JUDGMENT,
  CALL,
  TEXT,
  NONE,
}
