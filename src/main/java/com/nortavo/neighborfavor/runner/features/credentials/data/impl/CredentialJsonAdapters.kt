/*
 * Registers enum adapters on a Moshi builder so that constraint operator and credential status
 * values in JSON that match no known constant decode as UNKNOWN instead of failing the parse.
 */
package com.nortavo.neighborfavor.runner.features.credentials.data.impl

import com.nortavo.neighborfavor.runner.features.credentials.data.api.Credential
import com.squareup.moshi.Moshi
import json.JsonAdapterContributor
import com.squareup.moshi.adapters.EnumJsonAdapter

class CredentialJsonAdapters : JsonAdapterContributor {
  override fun configure(builder: Moshi.Builder) {
    // Each adapter is bound to its exact enum class, so only fields of that type use it.
    builder
      .add(
        ConstraintDto.Operator::class.java,
        EnumJsonAdapter
          .a(ConstraintDto.Operator::class.java)
          .withUnknownFallback(ConstraintDto.Operator.UNKNOWN),
      )
    builder
      .add(
        Credential.Property.Status::class.java,
        EnumJsonAdapter
          .a(Credential.Property.Status::class.java)
          .withUnknownFallback(Credential.Property.Status.UNKNOWN),
      )
  }
}
