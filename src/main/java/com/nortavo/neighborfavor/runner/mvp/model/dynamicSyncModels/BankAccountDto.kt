/*
 * Holds one bank account record that Moshi reads from and writes to JSON. Only bankName,
 * postalCode and ssnLastFour may be null or absent.
 */
package com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BankAccountDto(

    val id: String,

    val type: String,

    @Json(name = "customer_id")
    val customerId: String,

    @Json(name = "bank_name")
    val bankName: String?,

    @Json(name = "bank_type")
    val bankType: String,

    @Json(name = "bank_last_four")
    val bankLastFour: String,

    @Json(name = "street_address")
    val streetAddress: String,

    @Json(name = "postal_code")
    val postalCode: String?,

    @Json(name = "ssn_last_four")
    val ssnLastFour: String?,

    val dob: String,

    val legalFirstName: String,

    val legalLastName: String
)
