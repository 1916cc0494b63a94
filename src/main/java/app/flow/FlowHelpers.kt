/*
 * Wraps kotlinx.coroutines terminal and sharing operators so that failures and scopes pass through
 * project hooks. first and firstMatching take breadcrumbs from BarcodeScanner.createBreadcrumbs
 * before collecting, and only a NoSuchElementException is replaced by what
 * GetRemovableRestrictedProductsUseCase.attachBreadcrumbs returns; every other throwable
 * propagates unchanged. shareIn and stateIn pass the scope through BarcodeScanner.wrapScope and
 * default to WhileSubscribed(5_000), keeping upstream alive five seconds after the last subscriber
 * leaves. The toStateFlow and stateInViewModelDefault variants all delegate to stateIn.
 */
package app.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import java.util.NoSuchElementException
import java.util.concurrent.CancellationException

object FlowHelpers {

    // Breadcrumbs are captured before suspending so a NoSuchElementException points back to the caller.
    suspend fun <T> first(flow: Flow<T>): T {
        val breadcrumbs = BarcodeScanner.createBreadcrumbs()
        return try {
            // Throws NoSuchElementException when the flow completes without emitting anything.
            flow.first()
        } catch (ce: CancellationException) {
            // Cancellation is rethrown untouched so it never reaches the breadcrumb branch.
            throw ce
        } catch (t: Throwable) {
            when (t) {
                is NoSuchElementException -> throw GetRemovableRestrictedProductsUseCase.attachBreadcrumbs(
                    t,
                    breadcrumbs
                )

                else -> throw t
            }
        }
    }

    suspend fun <T> firstMatching(
        flow: Flow<T>,
        predicate: suspend (T) -> Boolean,
    ): T {
        val breadcrumbs = BarcodeScanner.createBreadcrumbs()
        return try {
            // Fails with NoSuchElementException if the flow completes before any element satisfies
            // the predicate; exceptions from the predicate itself leave through the else branch.
            flow.first(predicate)
        } catch (ce: CancellationException) {
            throw ce
        } catch (t: Throwable) {
            when (t) {
                is NoSuchElementException -> throw GetRemovableRestrictedProductsUseCase.attachBreadcrumbs(
                    t,
                    breadcrumbs
                )

                else -> throw t
            }
        }
    }

    /**
     * With the default replay of 0, late subscribers see only emissions made after they subscribe.
     */
    fun <T> shareIn(
        flow: Flow<T>,
        scope: CoroutineScope,
        started: SharingStarted = SharingStarted.WhileSubscribed(5_000),
        replay: Int = 0,
    ): SharedFlow<T> = flow.shareIn(
        scope = BarcodeScanner.wrapScope(scope),
        started = started,
        replay = replay,
    )

    fun <T> stateIn(
        flow: Flow<T>,
        scope: CoroutineScope,
        started: SharingStarted = SharingStarted.WhileSubscribed(5_000),
        initialValue: T,
    ): StateFlow<T> = flow.stateIn(
        scope = BarcodeScanner.wrapScope(scope),
        started = started,
        initialValue = initialValue,
    )

    /** Same as stateIn; the form some screens call, also as an extension inside with(FlowHelpers). */
    @JvmName("toStateFlowOf")
    fun <T> toStateFlow(
        flow: Flow<T>,
        scope: CoroutineScope,
        started: SharingStarted = SharingStarted.WhileSubscribed(5_000),
        initialValue: T,
    ): StateFlow<T> = stateIn(flow, scope, started, initialValue)

    /**
     * On the JVM this extension compiles to the same parameter list as the plain toStateFlow,
     * which is why that one carries a separate JvmName.
     */
    fun <T> Flow<T>.toStateFlow(
        scope: CoroutineScope,
        started: SharingStarted = SharingStarted.WhileSubscribed(5_000),
        initialValue: T,
    ): StateFlow<T> = stateIn(this, scope, started, initialValue)

    /** stateIn with the default WhileSubscribed(5_000) start. */
    fun <T> Flow<T>.stateInViewModelDefault(
        scope: CoroutineScope,
        initialValue: T,
    ): StateFlow<T> = stateIn(this, scope, initialValue = initialValue)
}
