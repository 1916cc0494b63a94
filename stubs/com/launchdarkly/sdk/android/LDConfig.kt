// Stand-in for the feature-flag SDK's client configuration (LaunchDarkly, not served by any registry
// here). `c(Boolean)` is the one switch the app sets on the builder; it is kept as given.
package com.launchdarkly.sdk.android

class LDConfig private constructor(
    val mobileKey: String?,
    val autoEnvAttributes: Builder.AutoEnvAttributes,
    val c: Boolean,
) {
    class Builder(private val autoEnvAttributes: AutoEnvAttributes) {
        enum class AutoEnvAttributes { Enabled, Disabled }

        private var mobileKey: String? = null
        private var c = false

        fun c(value: Boolean): Builder = apply { c = value }

        fun mobileKey(key: String): Builder = apply { mobileKey = key }

        fun build(): LDConfig = LDConfig(mobileKey, autoEnvAttributes, c)
    }
}
