/*
 * Maps each form field input kind to its lowercase string value.
 */
package com.sendbird.android.message

internal enum class FormFieldInputType(val value: String) {
    TEXT("text"),
    PHONE("phone"),
    EMAIL("email"),
    PASSWORD("password");

    companion object
}
