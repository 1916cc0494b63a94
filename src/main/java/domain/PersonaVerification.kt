package domain

/**
 * An ID-verification inquiry to resume, with the modal that explains it.
 */
data class PersonaVerification(
    val inquiryId: String,
    val sessionToken: String?,
    val modal: PersonaModal,
)
