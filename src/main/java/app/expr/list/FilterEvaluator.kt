package app.expr.list

import app.expr.operation.Operation
import app.expr.util.unwrapValue

object FilterEvaluator : Operation {

    // Keeps the entries whose resolved value is null or an empty string.
    override fun evaluate(expression: Any?, data: Any?): List<Any?> {
        // Throws if the unwrapped expression is not iterable; keeps the entries themselves, and
        // null entries are always dropped.
        return (expression.unwrapValue() as Iterable<*>).mapNotNull { filterRef ->
            filterRef.takeIf { isNullOrEmpty(IndexPathEvaluator.evaluate(it, data)) }
        }
    }

    private fun isNullOrEmpty(value: Any?): Boolean {
        return value == null || (value is String && value.isEmpty())
    }
}
