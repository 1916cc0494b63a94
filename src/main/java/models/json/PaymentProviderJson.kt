/*
 * Data class holding one nullable provider string, which is null by default.
 */
package models.json

data class PaymentProviderJson(
    var provider: String? = null
)
