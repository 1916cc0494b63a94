package host

import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import kotlinx.coroutines.CancellationException

/**
 * The screen's compositions run as under Compose's own test rule: an endless animation (a spinner) stops at
 * its first frame instead of asking for frames forever, which would keep the paused main looper from idling.
 */
@OptIn(InternalComposeUiApi::class)
object DeviceScreen {
    private val endlessAnimationsStop = object : InfiniteAnimationPolicy {
        override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R =
            throw CancellationException("endless animations stop on this screen")
    }

    @JvmStatic
    fun install() = WindowRecomposerPolicy.setFactory { it.createLifecycleAwareWindowRecomposer(endlessAnimationsStop) }
}
