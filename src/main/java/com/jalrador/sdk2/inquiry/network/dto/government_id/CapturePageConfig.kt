package com.jalrador.sdk2.inquiry.network.dto.government_id

import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig

/**
 * The server's capture settings for one side of an ID (side is the side name).
 */
data class CapturePageConfig(
    val side: String,
    val autoCaptureConfig: AutoCaptureConfig? = null,
    val manualCaptureConfig: ManualCaptureConfig? = null,
    val overlay: OverlayConfig? = null,
) {
    /**
     * The rule sets auto-capture may use; the first valid one is taken.
     */
    data class AutoCaptureConfig(val ruleSets: List<RuleSet>? = null)

    data class RuleSet(val rules: List<Rule>? = null)

    data class Rule(val type: RuleType? = null, val isRequired: Boolean? = null)

    enum class RuleType {
        ID_FRONT,
        ID_FRONT_OR_BACK,
        BARCODE_PDF417,
        PASSPORT_MRZ,
        TEXT_EXTRACTION,
    }

    /**
     * Whether the capture button is offered, and after how long (ms).
     */
    data class ManualCaptureConfig(val isEnabled: Boolean? = null, val delayMs: Long? = null)

    /**
     * The overlay drawn over the preview: a remote image, else a local one.
     */
    data class OverlayConfig(
        val overlay: UiComponentConfig.RemoteImage? = null,
        val overlayFallback: OverlayLocalIcon? = null,
    )

    enum class OverlayLocalIcon {
        BARCODE,
        PASSPORT,
        ID_FRONT,
        ID_BACK,
        CORNERS_ONLY,
        EMPTY,
    }
}
