package subflow

import com.jalrador.sdk2.inquiry.network.InternalErrorInfo

/**
 * A flow a step runs inside itself, and what it ends with.
 */
class SubflowWorkflow {

    sealed interface Output {
        /** The sub-flow failed; cause is the error the step reports. */
        data class Error(val cause: InternalErrorInfo) : Output
    }
}
