/*
 * Same wrapper shape as GuidanceHintItem, but visible only inside this module.
 */
package app.hints

import com.belritra.datacapture.core.internal.module.ui.NativeGuidanceHint

@JvmInline
internal value class GuidanceHintValue(val hint: NativeGuidanceHint) : HintItem
