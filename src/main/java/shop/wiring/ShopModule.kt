/*
 * Maps the idle, loading and error states each to a fixed feature flag key.
 */
package shop.wiring

import feature.flags.Flag
import flagkeys.ScannerEnabledKey
import flagkeys.Shop620ExperimentKey
import flagkeys.ShopErrorExperimentKey

class ShopModule {

    fun provideIdleState(): Flag = Shop620ExperimentKey

    fun provideLoadingState(): Flag = ScannerEnabledKey

    fun provideErrorState(): Flag = ShopErrorExperimentKey
}
