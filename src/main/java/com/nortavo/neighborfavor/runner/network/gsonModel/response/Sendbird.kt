/*
 * Holds a user id, channel URL and session token mapped from snake_case JSON keys, and is
 * Java-Serializable.
 */
package com.nortavo.neighborfavor.runner.network.gsonModel.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Sendbird(
	@SerializedName("user_id") val userId: String,
	@SerializedName("channel_url") val channelUrl: String,
	@SerializedName("session_token") val sessionToken: String
) : Serializable
