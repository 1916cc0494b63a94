package com.nortavo.neighborfavor.runner.features.credentials.data.api

/** The network failed, so the cached status is all there is. */
data class CachedPropertyStatus(val status: Credential.Property.Status) : StatusRepository.StatusResult
