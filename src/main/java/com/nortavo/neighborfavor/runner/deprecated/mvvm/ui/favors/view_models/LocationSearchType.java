/*
 * Lists three location search kinds, separating customer and merchant addresses from a merchant
 * name query.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models;

public enum LocationSearchType {
    CUSTOMER_ADDRESS,
    MERCHANT_ADDRESS,
    MERCHANT_NAME_QUERY
}
