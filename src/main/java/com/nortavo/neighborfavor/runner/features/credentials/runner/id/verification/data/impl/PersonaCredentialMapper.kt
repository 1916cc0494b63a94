/*
 * Converts a PersonaCredentialDto into the domain CredentialResult, copying the flag and
 * rebuilding the optional verification block with its modal status parsed from a string.
 */
package com.nortavo.neighborfavor.runner.features.credentials.runner.id.verification.data.impl

import com.nortavo.neighborfavor.runner.features.credential.runner.id.verification.data.api.RunnerIdVerificationType
import domain.CredentialResult
import domain.PersonaModal
import domain.PersonaVerification

internal class PersonaCredentialMapper : (PersonaCredentialDto) -> CredentialResult {

    /**
     * Exact, case-sensitive match on the modal's name: "under_review" gives UnderReview, while
     * "Under_Review" or any other unlisted string falls back to Unknown.
     */
    private fun mapStatus(status: String): RunnerIdVerificationType =
        when (status) {
            "started" -> RunnerIdVerificationType.Started
            "required" -> RunnerIdVerificationType.Required
            "under_review" -> RunnerIdVerificationType.UnderReview
            else -> RunnerIdVerificationType.Unknown
        }

    private fun toDomain(
        dto: PersonaCredentialDto
    ): CredentialResult =
        CredentialResult(
            startVerification = dto.startVerification,
            personaVerification = dto.personaVerification?.let { personaVerificationDto ->
                PersonaVerification(
                    inquiryId = personaVerificationDto.inquiryId,
                    sessionToken = personaVerificationDto.sessionToken,
                    modal = PersonaModal(
                        title = personaVerificationDto.modal.title,
                        status = mapStatus(personaVerificationDto.modal.name),
                        description = personaVerificationDto.modal.description,
                    ),
                )
            }
        )

    /**
     * Lets the mapper be called as a function, as the store's fetcher does.
     */
    override fun invoke(
        dto: PersonaCredentialDto
    ): CredentialResult =
        toDomain(dto)
}
