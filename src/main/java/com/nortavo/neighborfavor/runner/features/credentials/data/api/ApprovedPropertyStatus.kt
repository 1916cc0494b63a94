package com.nortavo.neighborfavor.runner.features.credentials.data.api

/** Only the network answered: the fresh status, with nothing cached before it. */
data class ApprovedPropertyStatus(val status: Credential.Property.Status) : StatusRepository.StatusResult
