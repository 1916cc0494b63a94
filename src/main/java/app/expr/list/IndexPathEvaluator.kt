/*
 * Resolves a path parsed from the expression against the data: integer segments index into lists,
 * string segments key into nested maps, and other data comes back unchanged. An empty path returns
 * the data itself. When the result is null or equal to the expression, and the expression is a
 * list of more than one element, secondOrNull of that list is returned instead.
 */
package app.expr.list

import app.expr.operation.Operation
import app.expr.path.PathParser
import app.expr.util.parseIntValue
import app.expr.util.secondOrNull
import app.expr.util.unwrapValue

object IndexPathEvaluator : Operation, PathParser {

    override fun evaluate(expression: Any?, data: Any?): Any? {
        // An expression that does not parse to a path yields null.
        val path = parsePath(expression.unwrapValue()) ?: return null
        return resolveValue(path, expression, data)
    }

    private fun resolveValue(indexParts: List<String>, expression: Any?, data: Any?): Any? {
        val value = if (indexParts.isEmpty()) {
            data
        } else {
            walkPath(data, indexParts)
        }

        return if (shouldUnwrapList(value, expression)) {
            (expression as? List<*>)?.let(::secondOrNull)
        } else {
            value
        }
    }

    private fun walkPath(value: Any?, indexParts: List<String>): Any? {
        return when (value) {
            is List<*> -> {
                if (indexParts.size == 1) {
                    // A single segment uses plain indexing, so an out-of-range index throws here
                    // instead of giving null.
                    value[parseIntValue(indexParts.first())]
                } else {
                    value.walkList(indexParts)
                }
            }

            is Map<*, *> -> {
                // Later keys descend only while the value is a map; {a:{b:1}} with ["a","b"] gives
                // 1, and ["a","b","c"] gives null.
                indexParts.drop(1).fold(value[indexParts.first()]) { acc, key ->
                    (acc as? Map<*, *>)?.get(key)
                }
            }

            else -> value
        }
    }

    private fun List<*>.walkList(indexes: List<String>): Any? {
        val index = indexes.firstOrNull() ?: return null
        val element = getOrNull(parseIntValue(index))

        // Remaining segments are dropped once a non-list element is reached; [[1,2],3] with
        // ["1","0"] returns 3.
        return if (element is List<*> && indexes.size > 1) {
            val tail = indexes.subList(1, indexes.size)
            element.walkList(tail)
        } else {
            getOrNull(parseIntValue(index))
        }
    }

    private fun shouldUnwrapList(value: Any?, expression: Any?): Boolean {
        return (value == expression || value == null) &&
                expression is List<*> &&
                expression.size > 1
    }

}
