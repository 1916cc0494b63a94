/*
 * Unchecked exception carrying only a message, with no cause attached.
 */
package com.brivodor.delivery.shared.infra.feature.flag.impl

internal class FeatureFlagNotRegisteredException(
    message: String
) : RuntimeException(message)
