/*
 * Enumerates UI element ids, each mapped to the lowercase string sent as element_id.
 * AnalyticsElement copies that string, and toString returns it too.
 */
package com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics

enum class AnalyticsElementId(val elementId: String){

    CONFIRM_PRICE_CTA("confirm_price_cta"),
    ORDER_DETAILS_CELL("order_details_cell"),
    ADD_ITEM_BUTTON("add_item_button"),
    /**
     * The value sent is fee_button rather than one derived from the constant name, so renaming the
     * constant leaves the wire value unchanged.
     */
    ADD_FEE_BUTTON("fee_button"),
    DISCOUNT_BUTTON("discount_button"),
    CONFIRM_ORDER_DETAILS_CTA("confirm_order_details_cta"),
    NAVIGATION_BACK("navigation_back"),
    TELL_US_ISSUE_CTA("tell_us_issue_cta"),
    SEND_TO_CUSTOMER_CTA("send_to_customer_cta"),
    CAMERA_BUTTON("camera_button"),
    CLOSE_BUTTON("close_button"),
    BACK_ARROW_BUTTON("back_arrow_button"),
    NA("n/a"),
    BACK_BUTTON("back_button"),
    FTUE_CTA("ftue_cta"),
    FTUE_BANNER("ftue_banner");

    override fun toString() = this.elementId
}
