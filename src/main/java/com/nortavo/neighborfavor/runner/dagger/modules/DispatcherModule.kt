/*
 * Publishes three wh.E_2 singletons, told apart only by their @Named qualifier and each taken from
 * a different wh.V_2 call. Injection sites must name the one they want.
 */
package com.nortavo.neighborfavor.runner.dagger.modules

import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

@Module
class DispatcherModule {

    @Provides
    @Named("PrimaryScope")
    @Singleton
    fun getPrimaryScope(): wh.E_2 {
        return wh.V_2.a()
    }

    @Provides
    @Named("SecondaryScope")
    @Singleton
    fun getSecondaryScope(): wh.E_2 {
        return wh.V_2.b()
    }

    @Provides
    @Named("TertiaryScope")
    @Singleton
    fun getTertiaryScope(): wh.E_2 {
        return wh.V_2.c()
    }
}
