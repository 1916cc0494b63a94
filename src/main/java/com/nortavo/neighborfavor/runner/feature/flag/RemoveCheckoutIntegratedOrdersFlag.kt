/*
 * Flag for removing checkout-integrated orders; shortLogName equals the first segment of its key.
 */
package com.nortavo.neighborfavor.runner.feature.flag

import feature.flags.Flag

data object RemoveCheckoutIntegratedOrdersFlag : Flag {
    override val key: String
        get() = "rex-897-remove-checkout-integrated-orders"

    override val shortLogName: String
        get() = "rex-897"
}
