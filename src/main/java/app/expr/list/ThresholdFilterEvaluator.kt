package app.expr.list

import app.expr.operation.Operation
import app.expr.util.parseLongValue
import app.expr.util.secondOrNull

object ThresholdFilterEvaluator : Operation {
    // Returns the unresolved entries only while fewer than the given number of entries resolve.
    override fun evaluate(expression: Any?, data: Any?): Any? {
        val config = expression as? List<*>
        // A missing count becomes 0, and then diff < 0 never holds, so the result is empty.
        val allowed = config?.firstOrNull()?.toString()?.let(::parseLongValue) ?: 0L
        val values = (config
            ?.let(::secondOrNull) as? List<*>)
            .orEmpty()
        val filtered = FilterEvaluator.evaluate(values, data)
        // Entries that resolve, including null ones: 5 entries with 3 unresolved gives 2; allowed
        // 3 returns those 3.
        val diff = values.size - filtered.size
        return if (diff < allowed) filtered else emptyList<Any>()
    }

}
