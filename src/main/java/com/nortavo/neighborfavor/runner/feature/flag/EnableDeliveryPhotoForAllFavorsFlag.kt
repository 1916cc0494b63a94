/*
 * Delivery-photo-for-all-favors flag; key and shortLogName are fixed strings sharing the same
 * leading prefix.
 */
package com.nortavo.neighborfavor.runner.feature.flag

import feature.flags.Flag

data object EnableDeliveryPhotoForAllFavorsFlag : Flag {
    override val key: String
        get() = "dos-5397-enable-delivery-photo-for-all-favors"

    override val shortLogName: String
        get() = "dos-5397"
}
