/*
 * Marker interface with no members, letting section and account models be handled through one
 * type.
 */
package com.nortavo.neighborfavor.runner.network.gsonModel.response.depositPreferences

interface DepositPreferenceElement
