/*
 * Ties each contact method to an element id and an attribute string.
 */
package com.nortavo.neighborfavor.runner.model

enum class ContactMethod(val elementId: String, val attribute: String) {
    CALL("contact_customer_call_cta", "call"),
    TEXT("contact_customer_text_cta", "text")
}
