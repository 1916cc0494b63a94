/*
 * Bundles the night mode, early assignment and ID check toggles with the batching status and the
 * shop credential status.
 */
package settings

import androidx.compose.runtime.Stable
import app.state2.UiState
import com.nortavo.neighborfavor.runner.features.credentials.ui.CredentialStatusInfo

@Stable
data class UserSettingState(
    val isNightModeOn: Boolean,
    val isEarlyAssignmentOn: Boolean,
    val isIdCheckOn: Boolean,
    val batchingStatus: BatchingStatus,
    val shopStatus: UiState<CredentialStatusInfo>
)
