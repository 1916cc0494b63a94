package flagkeys

import feature.flags.Flag

/** Experiment group of marketplace and express orders: "Control" (no scanner) or "Belritra" (scanner). */
data object Shop620ExperimentKey : Flag {
    override val shortLogName = FlagGroupShop
    override val key = "SHOP-620-scanner-experiment"
}

/** Whether the barcode scanner may be used while shopping. */
data object ScannerEnabledKey : Flag {
    override val shortLogName = FlagGroupShop
    override val key = "shop-scanner-enabled"
}

/** Whether a failing shop order offers contacting support. */
data object ShopErrorExperimentKey : Flag {
    override val shortLogName = FlagGroupShop
    override val key = "shop-error-experiment"
}

private const val FlagGroupShop = "shop"
