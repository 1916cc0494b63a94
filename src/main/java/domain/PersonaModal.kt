package domain

import com.nortavo.neighborfavor.runner.features.credential.runner.id.verification.data.api.RunnerIdVerificationType

/**
 * Title, state and text of the ID-verification modal.
 */
data class PersonaModal(
    val title: String,
    val status: RunnerIdVerificationType,
    val description: String,
)
