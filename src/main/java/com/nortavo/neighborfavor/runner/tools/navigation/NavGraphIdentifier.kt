package com.nortavo.neighborfavor.runner.tools.navigation

/**
 * This interface serves only as an identifier for a navigation graph.
 */
interface NavGraphIdentifier
