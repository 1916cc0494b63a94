package app.contract

import androidx.activity.result.contract.ActivityResultContract

/**
 * An activity-result contract with the callback that handles its output, to be registered with an
 * activity.
 */
class ContractRegistration<I, O>(
    val contract: ActivityResultContract<I, O>,
    val callback: (O) -> Unit,
)
