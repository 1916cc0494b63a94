package com.nortavo.neighborfavor.runner.features.credentials.data.impl

import com.nortavo.neighborfavor.runner.features.credentials.data.api.Credential
import com.squareup.moshi.Moshi
import json.JsonAdapterContributor
import xe.a_2

class CredentialJsonAdapters : JsonAdapterContributor {
  override fun configure(builder: Moshi.Builder) {
    // Each enum's adapter is given its UNKNOWN constant, so both enums must keep an UNKNOWN entry.
    builder
      .c(
        ConstraintDto.Operator::class.java,
        a_2
          .a(ConstraintDto.Operator::class.java)
          .d(ConstraintDto.Operator.UNKNOWN),
      )
    builder
      .c(
        Credential.Property.Status::class.java,
        a_2
          .a(Credential.Property.Status::class.java)
          .d(Credential.Property.Status.UNKNOWN),
      )
  }
}
