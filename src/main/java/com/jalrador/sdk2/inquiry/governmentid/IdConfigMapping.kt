/*
 * Turns the server's description of a government ID into the IdConfig the capture flow uses.
 * Id.toIdConfig is the entry point: for each side the ID requires, it looks up that side's
 * CapturePageConfig and calls toSideConfig. toSideConfig resolves auto-capture rules,
 * manual-capture settings and the overlay screen, using per-side defaults wherever the server
 * leaves a field out. Only the first valid server rule set is used, and a side with no usable
 * capture mode makes the whole ID be dropped. Small helpers also map capture results and
 * dimensions to DimensionPair.
 */
package com.jalrador.sdk2.inquiry.governmentid

import app.governmentid.IdSideSettings
import com.jalrador.sdk2.camera.CaptureDimensions
import com.jalrador.sdk2.camera.CaptureResult2
import com.jalrador.sdk2.camera.CaptureRule
import com.jalrador.sdk2.camera.CaptureRuleSet
import com.jalrador.sdk2.inquiry.governmentid.IdPart.IdConfigItem
import com.jalrador.sdk2.inquiry.governmentid.network.IdClass
import com.jalrador.sdk2.inquiry.network.dto.NextStep
import com.jalrador.sdk2.inquiry.network.dto.government_id.CapturePageConfig
import com.jalrador.sdk2.inquiry.network.dto.government_id.Id
import com.jalrador.sdk2.inquiry.steps.ui.components.RemoteImageComponent

/**
 * Used when the server gives no auto-capture rule sets. PassportSignature gets an empty rule set,
 * so auto capture is off for it unless configured.
 */
private fun defaultCaptureRules(side: IdConfig.Side): IdConfig.AutoCaptureRules =
  when (side) {
    IdConfig.Side.Front -> IdConfig.AutoCaptureRules(CaptureRuleSet(listOf(CaptureRule.Front())))
    IdConfig.Side.Back -> IdConfig.AutoCaptureRules(CaptureRuleSet(listOf(CaptureRule.Barcode())))
    IdConfig.Side.BarcodePdf417 -> IdConfig.AutoCaptureRules(CaptureRuleSet(listOf(CaptureRule.Barcode())))
    IdConfig.Side.PassportSignature -> IdConfig.AutoCaptureRules()
    IdConfig.Side.FrontOrBack -> IdConfig.AutoCaptureRules(CaptureRuleSet(listOf(CaptureRule.FrontOrBack())))
  }

/**
 * Manual capture is enabled by default, using the caller's delay as its timeout.
 */
private fun defaultManualCapture(defaultManualCaptureDelay: Long) =
  IdConfig.ManualCaptureSettings(true, defaultManualCaptureDelay)

/**
 * Branch order matters. The side checks come first, so a BarcodePdf417 side shows Back even for a
 * Passport. The US driver-licence back check must come before the general DriverLicense branch, or
 * that side would show Front. A non-US licence back falls through to Front.
 */
private fun IdClass.screenFor(
  currentSide: IdConfig.Side,
  countryCode: String
): Screen.CaptureScreen =
  when {
    // Note: PDF417 barcode screen is the same as the BACK screen
    currentSide == IdConfig.Side.BarcodePdf417 -> Screen.CaptureScreen.Back
    currentSide == IdConfig.Side.PassportSignature -> Screen.CaptureScreen.Empty
    this == IdClass.DriverLicense && currentSide == IdConfig.Side.Back && countryCode == "US" -> Screen.CaptureScreen.Back
    this == IdClass.Passport -> Screen.CaptureScreen.Passport
    this == IdClass.Visa -> Screen.CaptureScreen.Passport
    this == IdClass.DriverLicense -> Screen.CaptureScreen.Front
    this == IdClass.StateID -> Screen.CaptureScreen.Front
    this == IdClass.ResidencyPermit -> Screen.CaptureScreen.Front
    else -> Screen.CaptureScreen.Empty
  }

/**
 * With a null receiver, all three arguments are null. The side config is built as a Front side of
 * class Unknown with an empty country code, so without an overlay its screen resolves to Empty. It
 * is also null when auto rules end up empty and manual capture is disabled.
 */
internal fun NextStep.GovernmentId.AutoClassificationConfig?.toAutoClassifyConfig(
  defaultManualCaptureDelayMs: Long
): IdSideSettings =
  IdSideSettings.create(
    this?.isEnabled,
    this?.extractTextFromImage,
    this?.capturePageConfig?.toSideConfig(
      side = IdConfig.Side.Front,
      type = IdClass.Unknown,
      countryCode = "",
      defaultManualCaptureDelayMs = defaultManualCaptureDelayMs
    )
  )

private fun CapturePageConfig.Rule.toCaptureRule(): CaptureRule? {
  // A missing isRequired counts as not required.
  val isRequired = isRequired == true
  return when (type) {
    CapturePageConfig.RuleType.ID_FRONT -> CaptureRule.Front(isRequired)
    CapturePageConfig.RuleType.ID_FRONT_OR_BACK -> CaptureRule.FrontOrBack(isRequired)
    CapturePageConfig.RuleType.BARCODE_PDF417 -> CaptureRule.Barcode(isRequired)
    CapturePageConfig.RuleType.PASSPORT_MRZ -> CaptureRule.Passport(isRequired)
    CapturePageConfig.RuleType.TEXT_EXTRACTION -> CaptureRule.TextExtraction(isRequired)
    // An untyped rule yields null and is dropped by mapNotNull in toCaptureRuleSet.
    null -> null
  }
}

private fun CapturePageConfig.RuleSet.toCaptureRuleSet(): CaptureRuleSet =
  CaptureRuleSet(
    rules?.mapNotNull { it.toCaptureRule() } ?: listOf()
  )

/**
 * Example: [{type=null, required=false}, {type=ID_FRONT}] is valid; [{type=null, required=true},
 * {type=ID_FRONT}] is invalid. An empty or null rules list is invalid because no rule has a type.
 */
private fun CapturePageConfig.RuleSet.isRuleSetValid(): Boolean {
  var allRulesRequired = true
  var anyRuleHasType = false

  rules?.forEach { rule ->
    if (rule.isRequired == true && rule.type == null) {
      // A rule is required (isRequired is true), but it doesn't specify a valid type.
      allRulesRequired = false
    }

    if (rule.type != null) {
      // At least one rule has a valid type.
      anyRuleHasType = true
    }
  }

  // A ruleSet is considered valid if no required rule lacks a type and at least one rule has a specified type.
  return allRulesRequired && anyRuleHasType
}

/**
 * A null result and an empty result differ: null lets toSideConfig apply the per-side defaults,
 * while empty rules switch auto capture off.
 */
internal fun CapturePageConfig.AutoCaptureConfig.toAutoCaptureRules(): IdConfig.AutoCaptureRules? {
  // Without rule sets, the caller falls back to the default rules
  val ruleSets = ruleSets ?: return null

  // If the list of rule sets is empty, we treat as if auto capture is disabled.
  if (ruleSets.isEmpty()) {
    return IdConfig.AutoCaptureRules()
  }

  // Find the first valid rule set from the list
  val validRuleSet = ruleSets.firstOrNull { it.isRuleSetValid() }

  // If no valid rule set is found, we treat as if auto capture is disabled.
  return if (validRuleSet == null) {
    // If no valid rule set is found, default to an empty set of rules (auto capture disabled)
    IdConfig.AutoCaptureRules()
  } else {
    // Untyped, non-required rules in the chosen set are dropped during conversion.
    IdConfig.AutoCaptureRules(ruleSet = validRuleSet.toCaptureRuleSet())
  }
}

internal fun CapturePageConfig?.toSideConfig(
  side: IdConfig.Side,
  type: IdClass,
  countryCode: String,
  defaultManualCaptureDelayMs: Long
): IdConfig.SideConfig? {
  // The defaults apply when the page config, its autoCaptureConfig or its ruleSets is null.
  val autoCaptureRules = this?.autoCaptureConfig?.toAutoCaptureRules()
    ?: defaultCaptureRules(side)
  val manualCaptureSettings = this?.manualCaptureConfig?.toManualCaptureSettings(
    defaultManualCaptureDelayMs
  )
    ?: defaultManualCapture(defaultManualCaptureDelayMs)
  // With neither capture mode available, the side is unusable. Example: ruleSets = [] and manual
  // isEnabled = false returns null, which makes toIdConfig reject the whole ID.
  if (autoCaptureRules.ruleSet.rules.isEmpty() && !manualCaptureSettings.enabled) {
    return null
  }
  // A server overlay takes precedence over the screen derived from the ID class and side.
  return IdConfig.SideConfig(
    key = side.key,
    side = side,
    screen = this?.overlay?.toOverlayScreen() ?: type.screenFor(side, countryCode),
    autoCaptureRules = autoCaptureRules,
    manualCaptureSettings = manualCaptureSettings
  )
}

/**
 * Missing fields default to enabled and to the caller's delay.
 */
internal fun CapturePageConfig.ManualCaptureConfig.toManualCaptureSettings(defaultManualCaptureDelay: Long): IdConfig.ManualCaptureSettings =
  IdConfig.ManualCaptureSettings(
    enabled = isEnabled ?: true,
    timeoutMs = delayMs ?: defaultManualCaptureDelay
  )

private fun CapturePageConfig.OverlayConfig.toOverlayScreen(): Screen.CaptureScreen {
  val overlay = overlay
  val overlayFallback = overlayFallback
  // A remote overlay image wins over the local fallback icon. With neither, the screen is Empty.
  return when {
    overlay != null -> Screen.CaptureScreen.RemoteImage(RemoteImageComponent(overlay))
    overlayFallback != null -> when (overlayFallback) {
      CapturePageConfig.OverlayLocalIcon.BARCODE -> Screen.CaptureScreen.Back
      CapturePageConfig.OverlayLocalIcon.PASSPORT -> Screen.CaptureScreen.Passport
      CapturePageConfig.OverlayLocalIcon.ID_FRONT -> Screen.CaptureScreen.Front
      CapturePageConfig.OverlayLocalIcon.ID_BACK -> Screen.CaptureScreen.Back
      CapturePageConfig.OverlayLocalIcon.CORNERS_ONLY -> Screen.CaptureScreen.Corners
      CapturePageConfig.OverlayLocalIcon.EMPTY -> Screen.CaptureScreen.Empty
    }
    else -> Screen.CaptureScreen.Empty
  }
}

internal fun CaptureResult2.resultToDimensions(): DimensionPair =
  when (this) {
    is CaptureResult2.Image -> {
      // A null image gives null for both width and height.
      val (width, height) = image?.let { it.width to it.height } ?: (null to null)
      DimensionPair(width, height)
    }

    is CaptureResult2.Sized -> {
      DimensionPair(width, height)
    }
  }

internal fun CaptureDimensions.toDimensions(): DimensionPair =
  DimensionPair(width, height)

private fun Id.IdLocalIcon?.toIdIcon(): IdIcon =
  when (this) {
    Id.IdLocalIcon.WORLD -> IdIcon.World
    Id.IdLocalIcon.CARD -> IdIcon.Card
    Id.IdLocalIcon.FLAG -> IdIcon.Flag
    Id.IdLocalIcon.HOUSE -> IdIcon.House
    // A missing icon defaults to Card.
    null -> IdIcon.Card
  }

/**
 * Returns null for an Unknown class unless the ID is dynamic. The return inside the inline map
 * also exits this function, so any unrecognized side key or unusable side rejects the whole ID.
 */
internal fun Id.toIdConfig(countryCode: String, defaultManualCaptureDelayMs: Long): IdConfig? {
  // Don't show unclassified ids
  val idClass = IdClass.fromClass(`class`)
  if (idClass == IdClass.Unknown && !isDynamicGovId) {
    return null
  }
  // If the same side appears more than once, associateBy keeps the last config.
  val config = capturePageConfigs?.associateBy { it.side } ?: mapOf()
  val sideConfigs = requiresSides.map { alphaSide ->
    val side = IdConfig.Side.fromKey(alphaSide)
    if (side != null) {
      // A side with no matching page config passes a null receiver, so that side uses only the
      // defaults.
      config[alphaSide].toSideConfig(side, idClass, countryCode, defaultManualCaptureDelayMs) ?: return null
    } else {
      // Side key not recognized
      return null
    }
  }
  // Dynamic IDs take their icon from the server's fallback icon; others derive it from the class.
  // idConfigItems holds one entry per side, in the same order as sides.
  return IdConfig(
    clazz = `class`,
    icon = if (isDynamicGovId) icon?.iconFallback
      .toIdIcon() else idClass.toIcon(),
    sides = sideConfigs,
    idConfigItems = sideConfigs.map { idConfig ->
      IdConfigItem(idConfig.autoCaptureRules)
    },
    type = idClass
  )
}
