/*
 * Converts each stored status string to a Credential.Property.Status by exact constant name,
 * keeping keys; a name with no match is logged and becomes UNKNOWN instead of failing the map.
 */
package com.nortavo.neighborfavor.runner.features.credentials.data.impl

import com.nortavo.neighborfavor.runner.features.credentials.data.api.Credential
import com.nortavo.neighborfavor.runner.features.credentials.data.api.PropertyStatuses
import logging.Logger

internal fun PropertyStatusProto.toCredentialData(): PropertyStatuses = statuses.mapValues {
  try {
    Credential.Property.Status.valueOf(it.value)
  } catch (exception: IllegalArgumentException) {
    Logger.log(exception, "invalid status")
    Credential.Property.Status.UNKNOWN
  }
}.let(::PropertyStatuses)
