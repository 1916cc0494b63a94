package com.jalrador.sdk2.inquiry.network.dto.government_id

/**
 * An ID type the server accepts: its class name, the sides to capture and their settings.
 * isDynamicGovId marks types the server defines itself; they bring their own icon.
 */
data class Id(
    val `class`: String,
    val requiresSides: List<String>,
    val capturePageConfigs: List<CapturePageConfig>? = null,
    val isDynamicGovId: Boolean = false,
    val icon: Icon? = null,
) {
    data class Icon(val iconFallback: IdLocalIcon? = null)

    enum class IdLocalIcon {
        WORLD,
        CARD,
        FLAG,
        HOUSE,
    }
}
