package app.expr.text

import app.expr.util.unwrapValue

/**
 * Operators that read their argument as text.
 */
interface StringOperation {

    /**
     * The unwrapped argument as a string; null when there is none.
     */
    fun evaluateToString(expression: Any?): String? = expression.unwrapValue()?.toString()
}
