/*
 * Supplies fixed feature flags for the idle, loading and error states, each a constant key.
 */
package shop.wiring

import feature.flags.Flag
import flags.ScannerEnabledKey
import flags.Shop620ExperimentKey
import flags.ShopErrorExperimentKey

class ShopModule {

    fun provideIdleState(): Flag = Shop620ExperimentKey

    fun provideLoadingState(): Flag = ScannerEnabledKey

    fun provideErrorState(): Flag = ShopErrorExperimentKey
}
