/*
 * Registers Moshi adapters for two enums so that JSON values matching no constant decode to that
 * enum's UNKNOWN constant instead of failing.
 */
package com.nortavo.neighborfavor.runner.features.credentials.data.impl

import com.nortavo.neighborfavor.runner.features.credentials.data.api.Credential
import com.squareup.moshi.Moshi
import app.moshi.MoshiConfigurator
import com.squareup.moshi.adapters.EnumJsonAdapter

class CredentialJsonAdapters : MoshiConfigurator {
  override fun configure(builder: Moshi.Builder) {
    // Each add binds one exact enum class, so another enum needing this fallback needs its own
    // call.
    builder
      .add(
        ConstraintDto.Operator::class.java,
        EnumJsonAdapter
          .create(ConstraintDto.Operator::class.java)
          .withUnknownFallback(ConstraintDto.Operator.UNKNOWN),
      )
    builder
      .add(
        Credential.Property.Status::class.java,
        EnumJsonAdapter
          .create(Credential.Property.Status::class.java)
          .withUnknownFallback(Credential.Property.Status.UNKNOWN),
      )
  }
}
