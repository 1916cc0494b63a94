/*
 * Declares a feature flag object that gives the clocked-in heartbeat toggle its key and short log
 * name.
 */
package com.nortavo.neighborfavor.runner.mvp.model.managers

import feature.flags.Flag

data object EnableClockedInHeartbeatFlag : Flag {
  override val key: String = "bread-2633-enable-clocked-in-hearrbeat"
  override val shortLogName: String = "bread-2633"
}
