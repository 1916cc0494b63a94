package com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels

import com.google.gson.annotations.SerializedName

/** The onboarding portal link, URL-encoded Base64 of the page address. */
data class OnboardingPortal(
    @SerializedName("encoded_url") val encodedUrl: String?
)
