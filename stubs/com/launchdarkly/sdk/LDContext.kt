// Stand-in for the feature-flag SDK's evaluation context (LaunchDarkly, not served by any registry
// here): a key, an anonymous mark and the attributes the app sets.
package com.launchdarkly.sdk

class LDContext internal constructor(
    val key: String,
    val isAnonymous: Boolean,
    val attributes: Map<String, LDValue>,
) {
    fun getValue(name: String): LDValue = attributes[name] ?: LDValue.ofNull()

    companion object {
        @JvmStatic
        fun builder(key: String): ContextBuilder = ContextBuilder(key)
    }
}
