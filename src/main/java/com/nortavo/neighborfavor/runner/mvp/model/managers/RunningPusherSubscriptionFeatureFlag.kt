/*
 * Declares a feature flag object that gives its key and short log name for subscribing while
 * running.
 */
package com.nortavo.neighborfavor.runner.mvp.model.managers

import feature.flags.Flag

data object RunningPusherSubscriptionFeatureFlag : Flag {
  override val key = "bread-2615-subscribe-to-pusher-while-running"
  override val shortLogName: String = "bread-2615"
}
