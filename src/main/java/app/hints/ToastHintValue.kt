/*
 * Same wrapper shape as ToastHintItem, but visible only inside this module.
 */
package app.hints

import com.belritra.datacapture.core.internal.module.ui.NativeToastHint

@JvmInline
internal value class ToastHintValue(val toast: NativeToastHint) : HintItem
