package app.shop2

import com.nortavo.neighborfavor.runner.features.shop.data.api.ShoppingMethod
import feature.flags.FlagStore
import flagkeys.ScannerEnabledKey
import flagkeys.Shop620ExperimentKey

/** Returns [ShoppingMethod] of the favor. */
fun FlagStore.resolveShoppingMethod(
    isHebMarketplaceOrder: Boolean
): ShoppingMethod? = when {
    // Only marketplace orders depend on the experiment; every other order gets BELRITRA.
    !isHebMarketplaceOrder -> ShoppingMethod.BELRITRA
    else -> when (readExperimentGroup()) {
        // Any group other than these two yields null, so callers must handle a missing method.
        SHOP_620_CONTROL_EXPERIMENT_VALUE -> ShoppingMethod.WITHOUT_SCANNER
        SHOP_620_BELRITRA_EXPERIMENT_VALUE -> ShoppingMethod.BELRITRA
        else -> null
    }
}

/** Determines if the provided express order should receive the scanner experience. */
fun FlagStore.isBelritraExpress(isHebExpress: Boolean): Boolean =
    isHebExpress && readExperimentGroup() == SHOP_620_BELRITRA_EXPERIMENT_VALUE

/** Determines if the scanner feature is enabled. */
fun FlagStore.isScannerEnabled(): Boolean = readScannerFlag()

/**
 * Matched with case-sensitive equality against the flag string.
 */
private const val SHOP_620_CONTROL_EXPERIMENT_VALUE = "Control"
private const val SHOP_620_BELRITRA_EXPERIMENT_VALUE = "Belritra"

private fun FlagStore.readExperimentGroup(): String? =
    getString(Shop620ExperimentKey, SHOP_620_CONTROL_EXPERIMENT_VALUE)

private fun FlagStore.readScannerFlag(): Boolean = getBoolean(ScannerEnabledKey, false)
