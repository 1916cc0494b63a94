/*
 * Converts neighborhood-switch DTOs into domain and bottom-sheet models, and maps the action and
 * decision-type enums to their wire strings. stateToDomain is the entry point for state: it walks
 * the nested converters for a due decision (targets, content, buttons, due time) inside one
 * runCatching. Any exception thrown deeper in, such as an unknown action string or an unparsable
 * timestamp, therefore turns the whole state into Unknown rather than escaping to the caller.
 */
package com.nortavo.neighborfavor.runner.feature.neighborhoodswitch

import com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.dto.NeighborhoodSwitchContentDto
import com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.dto.NeighborhoodSwitchCtaDto
import com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.dto.NeighborhoodSwitchDecisionDto
import com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.dto.NeighborhoodSwitchStateDto
import com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.dto.SwitchNeighborhoodTargetDto
import com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.model.SwitchNeighborhoodAction
import com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.model.SwitchNeighborhoodDecisionType
import com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.bottomsheet.NeighborhoodSwitchButtonContent
import com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.bottomsheet.NeighborhoodSwitchPanelContent
import java.time.Instant
import app.logging2.Logger
import runner.mappers.toPill
import runner.mappers.toShape
import com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.model.NeighborhoodSwitchDecision
import com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.model.NeighborhoodSwitchState
import com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.model.NeighborhoodSwitchTarget

/**
 * The pill is built without an icon URL, and a missing pill in the DTO stays null.
 */
fun targetToDomain(dto: SwitchNeighborhoodTargetDto): NeighborhoodSwitchTarget {
  return NeighborhoodSwitchTarget(
    id = dto.id,
    shape = dto.polygonStyle.toShape(),
    pill = dto.pill?.toPill(iconUrl = null)
  )
}

fun ctaToDomain(dto: NeighborhoodSwitchCtaDto): NeighborhoodSwitchButtonContent {
  return NeighborhoodSwitchButtonContent(
    text = dto.text,
    action = actionFromString(dto.action),
  )
}

/**
 * Matching is exact and case-sensitive, so "switch" throws; reached through stateToDomain, that
 * exception is caught and the state becomes Unknown.
 */
fun actionFromString(value: String): SwitchNeighborhoodAction {
  return when (value) {
    "SWITCH" -> SwitchNeighborhoodAction.SWITCH
    "STAY" -> SwitchNeighborhoodAction.STAY
    else -> throw IllegalArgumentException("Unknown switch neighborhood action value: $value")
  }
}

fun actionToString(action: SwitchNeighborhoodAction) = when (action) {
  SwitchNeighborhoodAction.SWITCH -> "SWITCH"
  SwitchNeighborhoodAction.STAY -> "STAY"
}

/**
 * Unlike actionToString, these wire values are lowercase.
 */
fun decisionTypeToString(type: SwitchNeighborhoodDecisionType) = when (type) {
  SwitchNeighborhoodDecisionType.EXPLICIT -> "explicit"
  SwitchNeighborhoodDecisionType.IMPLICIT -> "implicit"
}

/**
 * Both buttons are required; each goes through actionFromString, so one bad action fails the whole
 * content.
 */
fun contentToDomain(dto: NeighborhoodSwitchContentDto): NeighborhoodSwitchPanelContent {
  return NeighborhoodSwitchPanelContent(
    title = dto.title,
    description = dto.description,
    iconUrl = dto.iconUrl,
    primaryCta = ctaToDomain(dto.primaryCta),
    secondaryCta = ctaToDomain(dto.secondaryCta),
  )
}

/**
 * Instant.parse expects an ISO-8601 instant such as "2000-01-01T00:00:00Z" and throws
 * DateTimeParseException otherwise, which stateToDomain turns into Unknown.
 */
fun decisionToDomain(dto: NeighborhoodSwitchDecisionDto): NeighborhoodSwitchDecision {
  return NeighborhoodSwitchDecision(
    dueBy = Instant.parse(dto.dueBy),
    currentNeighborhood = targetToDomain(dto.currentNeighborhood),
    candidateNeighborhood = targetToDomain(dto.candidateNeighborhood),
    content = contentToDomain(dto.content),
  )
}

fun dueDecisionToDomain(
  dto: NeighborhoodSwitchStateDto.NeighborhoodSwitchDecisionDueDto
): NeighborhoodSwitchState.NeighborhoodSwitchDecisionDue {
  return NeighborhoodSwitchState.NeighborhoodSwitchDecisionDue(decisionToDomain(dto.decision))
}

// Any failure while converting is logged and mapped to Unknown
fun stateToDomain(state: NeighborhoodSwitchStateDto?): NeighborhoodSwitchState {
  // runCatching catches every Throwable from the nested conversions, not only parsing errors.
  return runCatching {
    // A null DTO maps to Unknown without logging; only thrown failures reach the logger below.
    when (state) {
      null -> NeighborhoodSwitchState.Unknown
      is NeighborhoodSwitchStateDto.NeighborhoodSwitchStateStayDto -> NeighborhoodSwitchState.Stay
      is NeighborhoodSwitchStateDto.NeighborhoodSwitchDecisionDueDto -> dueDecisionToDomain(state)
    }
  }.getOrElse { error ->
    Logger.error("NeighborhoodSwitchDtoConverters", "Failed to parse switch neighborhood state DTO", error)
    NeighborhoodSwitchState.Unknown
  }
}
