/*
 * Declares exactly two promo states, LIVE and EXPIRED.
 */
package com.nortavo.neighborfavor.runner.features.promos.data.api

enum class PromoStatus {
    LIVE,

    EXPIRED,
}
