package storekeys

/**
 * Keys the shop credential store by runner, so two runners signed in one after the other never
 * read each other's cached credential.
 */
data class ShopCredentialStoreKey(
    val userId: String,
)
