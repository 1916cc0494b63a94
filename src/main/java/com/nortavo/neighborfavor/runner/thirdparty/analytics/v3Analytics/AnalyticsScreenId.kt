/*
 * Enumerates screen ids. logEvent2 passes the chosen id's string to updateSession, and the session
 * that comes back supplies the screen_id parameter. toString returns the same string.
 */
package com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics

enum class AnalyticsScreenId(val screenId: String){

    LAUNCH("launch"),
    LOG_IN("log_in"),
    VERIFY_ORDER_DETAILS("verify_order_details"),
    ADD_ITEM("add_item"),
    EDIT_ITEM("edit_item"),
    ORDER_CHECKOUT("order_checkout"),
    DELIVERY_LOCATION_CHECK("delivery_location_check"),
    DELIVERY_PHOTO_CAPTURE("delivery_photo_capture"),
    DELIVERY_PHOTO_VERIFY("delivery_photo_verify"),
    FAVOR_DETAILS("favor_details"),
    VERIFY_ID_INPUT_INFO("verify_id_input_info"),
    RUNNER_RECEIPT_FTUE("runner_receipt_ftue");

    override fun toString() = screenId

}
