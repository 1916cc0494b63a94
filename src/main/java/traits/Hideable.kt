package traits

import com.jalrador.sdk2.inquiry.network.dto.JsonLogicBoolean

/**
 * A component the server can hide; null when it gives no rule.
 */
interface Hideable {
    val hidden: JsonLogicBoolean?
}
