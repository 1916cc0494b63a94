/*
 * Raised when no real location can be obtained, carrying a default message that asks the user to
 * enable location.
 */
package com.nortavo.neighborfavor.runner.services.location

class LocationNotAvailableException(
    message: String = "Cannot determine your location at this time.  Ensure your location is " +
        "enabled to proceed."
) : Exception(message)
