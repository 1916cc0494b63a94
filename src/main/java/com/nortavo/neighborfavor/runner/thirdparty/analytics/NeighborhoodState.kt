package com.nortavo.neighborfavor.runner.thirdparty.analytics

import com.nortavo.neighborfavor.runner.feature.run.domain.NeighborhoodHealth.HealthStatus

/**
 * Represents the possible states of a neighborhood reported to analytics.
 *
 * @property value The string label used for analytics.
 */
sealed class NeighborhoodState(val value: String) {

    /** The neighborhood is in its normal state. */
    data object NormalNeighborhood : NeighborhoodState("normal")

    /** A bonus is active in the neighborhood. */
    data object BonusNeighborhood : NeighborhoodState("bonus")

    /** The neighborhood is slow. */
    data object ColdNeighborhood : NeighborhoodState("slow")

    /** The neighborhood is busy. */
    data object HotNeighborhood : NeighborhoodState("busy")

    /** On-demand clock-in. */
    data object OnDemandClockIn : NeighborhoodState("on_demand")

    /** The neighborhood is locked. */
    data object LockedNeighborhood : NeighborhoodState("locked")

    /** The kill switch is active for the neighborhood. */
    data object KillSwitchNeighborhood : NeighborhoodState("killswitch")

    companion object {
        /**
         * Maps [HealthStatus] to a [NeighborhoodState].
         *
         * @param flag The health status indicating the neighborhood's current condition.
         * @return The corresponding [NeighborhoodState].
         */
        fun toState(flag: HealthStatus): NeighborhoodState {
            // With no else branch, this must stay exhaustive, so a new HealthStatus subtype fails
            // to compile until it is mapped. OnDemandClockIn is never returned here.
            return when (flag) {
                is HealthStatus.Bonus -> BonusNeighborhood
                is HealthStatus.Cold -> ColdNeighborhood
                is HealthStatus.Hot -> HotNeighborhood
                is HealthStatus.Locked -> LockedNeighborhood
                is HealthStatus.Closed -> KillSwitchNeighborhood
                // Normal is matched by equality, not an is check.
                HealthStatus.Normal -> NormalNeighborhood
            }
        }
    }
}
