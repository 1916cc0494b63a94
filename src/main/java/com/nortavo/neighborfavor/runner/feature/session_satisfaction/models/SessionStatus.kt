/*
 * Lists session states, each paired with an integer id.
 */
package com.nortavo.neighborfavor.runner.feature.session_satisfaction.models

enum class SessionStatus(val id: Int) {
  START(1),
  END(2),
  NONE(0)
}
