/*
 * Public extensions wrap private helpers that fetch the ConnectivityManager and classify network
 * capabilities for the tracker's state mapping.
 */
package connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import androidx.core.content.ContextCompat

val Context.requiredConnectivityManager
    get() = connectivityManager

val NetworkCapabilities.isValidatedInternet
    get() = hasValidatedInternet

val NetworkCapabilities.isMaybeOnline
    get() = maybeHasInternet

private val Context.connectivityManager
    get() = requireNotNull(ContextCompat.getSystemService(this, ConnectivityManager::class.java))

private val NetworkCapabilities.hasValidatedInternet
    get() = hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)

/**
 * A network counts as possibly online only if it has both INTERNET and NOT_RESTRICTED;
 * NOT_SUSPENDED is checked only from API 28 on, so below that a suspended network still passes.
 */
private val NetworkCapabilities.maybeHasInternet
    get() = hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
        hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED) &&
        (
            Build.VERSION.SDK_INT < Build.VERSION_CODES.P ||
            hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED)
        )
