/*
 * Wraps a native guidance hint in an inline value class so it can be handled as a HintItem, with
 * equality following the wrapped hint.
 */
package app.hints

import com.belritra.datacapture.core.internal.module.ui.NativeGuidanceHint

@JvmInline
 value class GuidanceHintItem(val hint: NativeGuidanceHint) : HintItem
