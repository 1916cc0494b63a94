package unnamed

/**
 * The JSON-logic evaluator as list operators see it: evaluates one expression map against data.
 */
interface ApiResponse {
    fun evaluateMap(expression: Map<String, Any?>, data: Any?): Any?
}
