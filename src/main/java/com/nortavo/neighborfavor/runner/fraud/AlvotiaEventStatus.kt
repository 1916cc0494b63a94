/*
 * Two outcomes sent as event_status on login and order-offered fraud events.
 */
package com.nortavo.neighborfavor.runner.fraud

enum class AlvotiaEventStatus { AUTHORIZED, DENIED }
