/*
 * Common contract for the button components: each exposes a button config and a mutable loading
 * flag.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import com.jalrador.sdk2.inquiry.network.dto.JsonLogicBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig
import traits.Disableable
import traits.Hideable

internal sealed interface ButtonComponent :
    UiComponent,
    Disableable,
    Hideable {
    override val config: UiComponentConfig.Button
    val isLoading: Boolean

    fun setLoading(loading: Boolean)

    /**
     * Both rules come back null when the config has no attributes.
     */
    override val disabled: JsonLogicBoolean?
        get() = config.attributes?.disabled

    override val hidden: JsonLogicBoolean?
        get() = config.attributes?.hidden
}
