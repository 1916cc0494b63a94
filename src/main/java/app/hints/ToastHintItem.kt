/*
 * Wraps a native toast hint in an inline value class so it can be handled as a HintItem, with
 * equality following the wrapped toast.
 */
package app.hints

import com.belritra.datacapture.core.internal.module.ui.NativeToastHint

@JvmInline
 value class ToastHintItem(val toast: NativeToastHint) : HintItem
