/*
 * Hilt module in the singleton component that supplies ShopCommunicationDataProviderImpl wherever
 * a ContactChannelSource is injected.
 */
package com.nortavo.neighborfavor.runner.feature.shopping

import app.contact.ContactChannelSource
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal object ShopCommunicationModule {
  @Provides
  fun bindShopCommunicationDataProvider(impl: ShopCommunicationDataProviderImpl): ContactChannelSource = impl
}
