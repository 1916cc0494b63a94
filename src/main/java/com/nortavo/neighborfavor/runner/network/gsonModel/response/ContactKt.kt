/*
 * Contact channel keys as top-level constants; JvmName fixes their Java facade class as ContactKt.
 */
@file:JvmName("ContactKt")

package com.nortavo.neighborfavor.runner.network.gsonModel.response

const val CONTACT_IN_APP_CHAT = "contact_in_app_chat"

const val CONTACT_SMS = "contact_sms"

const val CONTACT_PHONE = "contact_phone"
