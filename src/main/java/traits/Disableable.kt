package traits

import com.jalrador.sdk2.inquiry.network.dto.JsonLogicBoolean

/**
 * A component the server can disable; null when it gives no rule.
 */
interface Disableable {
    val disabled: JsonLogicBoolean?
}
