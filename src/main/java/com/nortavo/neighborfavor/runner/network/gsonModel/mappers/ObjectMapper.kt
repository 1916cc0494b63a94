package com.nortavo.neighborfavor.runner.network.gsonModel.mappers

/**
 * Marker interface with no members; each implementation declares its own map signature.
 */
interface ObjectMapper<I, O> {}
