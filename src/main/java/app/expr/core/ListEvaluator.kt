/*
 * Declares list evaluation against data, plus a helper that resolves nested expressions.
 * evaluateAll takes only the first element of the expression list and walks it recursively. Lists
 * are mapped element by element, and maps recognised by isExpression are handed to
 * evaluator.evaluateMap; other values pass through unchanged.
 */
package app.expr.core

import app.expr.util.isExpression
import unnamed.ApiResponse

interface ListEvaluator {

    fun evaluateList(
        expression: List<Any?>,
        data: Any?,
        evaluator: ApiResponse
    ): List<Any?>

    object Util2 {

        fun evaluateAll(
            listEvaluator: ListEvaluator,
            expression: List<Any?>,
            data: Any?,
            evaluator: ApiResponse
        ): List<Any?>? {
            // The result is null when the walked value is not a list. For example, [[1, expr]]
            // gives a list, while [5] or an empty expression gives null.
            return mapRecursive(
                listEvaluator = listEvaluator,
                value = expression.firstOrNull(),
                data = data,
                evaluator = evaluator
            ) as? List<Any?>
        }

        private fun mapRecursive(
            listEvaluator: ListEvaluator,
            value: Any?,
            data: Any?,
            evaluator: ApiResponse
        ): Any? {
            return when {
                // Lists are checked first, so a list is never sent to evaluateMap.
                value is List<*> -> value.map {
                    mapRecursive(listEvaluator, it, data, evaluator)
                }

                value.isExpression() -> evaluator.evaluateMap(
                    value as Map<String, Any?>,
                    data
                )

                else -> value
            }
        }
    }

}
