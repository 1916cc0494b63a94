package conditions

import kotlin.math.abs

/**
 * Compares favor stage values, which arrive as fractional numbers (for example 2.875). Values
 * closer than [TOLERANCE] count as the same stage.
 */
object StageValueComparator : Comparator<Double> {

    private const val TOLERANCE = 0.0001

    override fun compare(first: Double, second: Double): Int =
        if (abs(first - second) < TOLERANCE) 0 else first.compareTo(second)
}
