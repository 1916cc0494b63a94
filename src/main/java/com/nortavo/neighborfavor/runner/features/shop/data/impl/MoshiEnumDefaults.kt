package com.nortavo.neighborfavor.runner.features.shop.data.impl

import app.moshi.MoshiConfigurator
import com.squareup.moshi.Moshi

class MoshiEnumDefaults : MoshiConfigurator {

    /**
     * Each enum type here needs its own entry, built with that enum's UNKNOWN constant passed to
     * d.
     */
    override fun configure(builder: Moshi.Builder) {
        builder.add(
            SubstitutionPreferenceDTO.ContactTypeDTO::class.java,
            xe.a_2.a(SubstitutionPreferenceDTO.ContactTypeDTO::class.java)
                .d(SubstitutionPreferenceDTO.ContactTypeDTO.UNKNOWN)
        )
        builder.add(
            SpecDTO.Type::class.java,
            xe.a_2.a(SpecDTO.Type::class.java)
                .d(SpecDTO.Type.UNKNOWN)
        )
    }
}
