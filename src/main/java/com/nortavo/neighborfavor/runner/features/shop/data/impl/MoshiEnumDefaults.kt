package com.nortavo.neighborfavor.runner.features.shop.data.impl

import app.moshi.MoshiConfigurator
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter

class MoshiEnumDefaults : MoshiConfigurator {

    /**
     * Each enum type here needs its own entry, built with that enum's UNKNOWN constant passed to
     * withUnknownFallback.
     */
    override fun configure(builder: Moshi.Builder) {
        builder.add(
            SubstitutionPreferenceDTO.ContactTypeDTO::class.java,
            EnumJsonAdapter.create(SubstitutionPreferenceDTO.ContactTypeDTO::class.java)
                .withUnknownFallback(SubstitutionPreferenceDTO.ContactTypeDTO.UNKNOWN)
        )
        builder.add(
            SpecDTO.Type::class.java,
            EnumJsonAdapter.create(SpecDTO.Type::class.java)
                .withUnknownFallback(SpecDTO.Type.UNKNOWN)
        )
    }
}
