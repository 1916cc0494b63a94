package app.expr.operation

/**
 * One JSON-logic operator: evaluates its arguments (expression) against data.
 */
interface Operation {
    fun evaluate(expression: Any?, data: Any?): Any?
}
