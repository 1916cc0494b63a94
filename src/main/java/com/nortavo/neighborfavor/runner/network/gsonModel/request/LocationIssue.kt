/*
 * Nested body that pairs a location_issue_id with a comment and is sent inside AdvanceFavorInfo.
 */
package com.nortavo.neighborfavor.runner.network.gsonModel.request

import com.google.gson.annotations.SerializedName

data class LocationIssue(
    @SerializedName("location_issue_id")
    val locationIssueId: String,
    val comment: String
)
