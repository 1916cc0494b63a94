// Stand-in for the feature-flag SDK's context builder (LaunchDarkly, not served by any registry here).
package com.launchdarkly.sdk

class ContextBuilder internal constructor(private val key: String) {
    private var anonymous = false
    private val attributes = LinkedHashMap<String, LDValue>()

    fun anonymous(anonymous: Boolean): ContextBuilder = apply { this.anonymous = anonymous }

    fun set(name: String, value: String?): ContextBuilder = apply { attributes[name] = LDValue.of(value) }

    fun set(name: String, value: Int): ContextBuilder = apply { attributes[name] = LDValue.of(value) }

    fun set(name: String, value: Boolean): ContextBuilder = apply { attributes[name] = LDValue.of(value) }

    fun build(): LDContext = LDContext(key, anonymous, LinkedHashMap(attributes))
}
