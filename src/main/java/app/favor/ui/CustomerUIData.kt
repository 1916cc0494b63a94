/*
 * Customer data for the UI, holding just a nullable phone number.
 */
package app.favor.ui

data class CustomerUIData(val phone: String?)
