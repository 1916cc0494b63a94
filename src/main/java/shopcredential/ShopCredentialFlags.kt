package shopcredential

import feature.flags.Flag

object ShopCredentialFlags {
    val SHOP_CREDENTIALS: Flag = object : Flag {
        override val key: String get() = "shop-credentials"
        override val shortLogName: String get() = "shop-credentials"
    }
}
