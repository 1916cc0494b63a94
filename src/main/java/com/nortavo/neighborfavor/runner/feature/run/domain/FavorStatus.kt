/*
 * Pairs a string id with a float stage; equality and copying come from the data class.
 */
package com.nortavo.neighborfavor.runner.feature.run.domain

data class FavorStatus(val id: String, val stage: Float)
