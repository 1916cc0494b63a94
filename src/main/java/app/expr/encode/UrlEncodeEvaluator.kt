/*
 * Converts the expression to a string and URL-encodes it as UTF-8; if there is no string, the
 * result is null.
 */
package app.expr.encode

import app.expr.operation.Operation
import app.expr.text.StringOperation
import java.net.URLEncoder

object UrlEncodeEvaluator : Operation, StringOperation {

    override fun evaluate(expression: Any?, data: Any?): String? =
        evaluateToString(expression)?.let {
            URLEncoder.encode(it, Charsets.UTF_8.name())
        }
}
