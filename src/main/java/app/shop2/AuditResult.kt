/*
 * Holds an audit's pass flag, method, and nullable failure reason.
 */
package app.shop2

data class AuditResult(
    val isPassed: Boolean,
    val method: String,
    val failureReason: String?,
)
