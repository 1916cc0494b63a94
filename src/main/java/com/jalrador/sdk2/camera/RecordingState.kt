/*
 * Names three recording states: not started, started and finalized.
 */
package com.jalrador.sdk2.camera

enum class RecordingState {
  NotStarted,
  Started,
  Finalized
}
