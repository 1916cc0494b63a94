/*
 * Calls transform only if the flag is set at call time (default false); otherwise returns an empty
 * flow.
 */
package app.flag

import feature.flags.Flag
import feature.flags.FlagStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

inline fun <T> FlagStore.flowIfEnabled(flag: Flag, transform: () -> Flow<T>): Flow<T> = if (getBoolean(flag, false)) transform() else emptyFlow()
