package collecteddata

import com.jalrador.sdk2.inquiry.types.collected_data.a_2

/**
 * What the steps of an inquiry collected, one entry per step that collected something.
 */
data class CollectedDataBundle(val data: List<a_2>)
