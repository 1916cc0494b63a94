/*
 * Hilt module in the singleton component that binds UrlTitleFormatter to ContextWebInterface, so
 * injecting the formatter yields the Context-backed route builder.
 */
package com.nortavo.neighborfavor.runner.feature.web

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import app.format.UrlTitleFormatter

/**
 * Provides the [UrlTitleFormatter] binding.
 */
@InstallIn(SingletonComponent::class)
@Module
object WebInterfaceModule {
    @Provides
    fun provideInterface(impl: ContextWebInterface): UrlTitleFormatter = impl
}
