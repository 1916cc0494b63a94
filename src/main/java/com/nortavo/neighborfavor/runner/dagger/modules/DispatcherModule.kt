/*
 * Binds the three standard coroutine dispatchers (Default, IO and Main) as singletons under string
 * qualifiers. An injection site picks one by name, and the name must match exactly.
 */
package com.nortavo.neighborfavor.runner.dagger.modules

import dagger.Module
import dagger.Provides
import javax.inject.Named
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import javax.inject.Singleton

@Module
class DispatcherModule {

    @Provides
    @Named("PrimaryScope")
    @Singleton
    fun getPrimaryScope(): CoroutineDispatcher {
        return Dispatchers.Default
    }

    @Provides
    @Named("SecondaryScope")
    @Singleton
    fun getSecondaryScope(): CoroutineDispatcher {
        return Dispatchers.IO
    }

    @Provides
    @Named("TertiaryScope")
    @Singleton
    fun getTertiaryScope(): CoroutineDispatcher {
        return Dispatchers.Main
    }
}
