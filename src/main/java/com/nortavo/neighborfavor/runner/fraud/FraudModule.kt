package com.nortavo.neighborfavor.runner.fraud

import feature.flags.Flag
import startup.Initializer

object FraudModule {
    /**
     * The Alvotia initializer is exposed as a plain startup Initializer.
     */
    fun provideFraudPreventionService(impl: AlvotiaInitializer): Initializer = impl

    fun provideAlvotiaFlag(): Flag = AlvotiaFlag
}
