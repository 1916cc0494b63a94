/*
 * Enumerates event ids, each carrying the lowercase string that AnalyticsManager writes under
 * event_id through AnalyticsElement.
 */
package com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics

enum class AnalyticsEventId(val eventId: String){

    CONFIRM_PRICE("confirm_price"),
    ORDER_DETAILS_CELL_PRESS("order_details_cell_press"),
    CONFIRM_ORDER_DETAILS("confirm_order_details"),
    EXIT_VERIFY_ORDER_DETAILS("exit_verify_order_details"),
    TELL_US_ISSUE_PRESS("tell_us_issue_press"),
    SEND_TO_CUSTOMER_PRESS("send_to_customer_press"),
    CAMERA_BUTTON_PRESS("camera_button_press"),
    CLOSE_BUTTON_PRESS("close_button_press"),
    BACK_ARROW_PRESS("back_arrow_press"),
    DELIVERY_LOCATION_CHECK_RESULT("delivery_location_check_result"),
    PHOTO_LOCATION_CHECK_RESULT("photo_location_check_result"),
    DISMISS_FTUE("dismiss_ftue"),
    FTUE_COMPLETED("ftue_completed"),
    FTUE_BANNER_PRESS("ftue_banner_press"),
    DOB_INPUT_INVALID("dob_input_invalid"),
    FEE_BUTTON_PRESS("fee_button_press"),
    DISCOUNT_BUTTON_PRESS("discount_button_press"),
    /**
     * The wire value add_button_press does not mirror the matching element id add_item_button,
     * because each enum's strings are set independently.
     */
    ADD_BUTTON_PRESS("add_button_press"),
    EXP_INPUT_INVALID("exp_input_invalid"),
    NOTIFICATION_PERMISSIONS("notification_permissions");

    /**
     * Returning eventId instead of the constant name means string templates and logs show the wire
     * value, e.g. "confirm_price" rather than "CONFIRM_PRICE".
     */
    override fun toString() = eventId

}
