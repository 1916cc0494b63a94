package com.nortavo.neighborfavor.runner.network.gsonModel.response

/**
 * The body of a call that only reports that it succeeded; the app reads nothing from it.
 */
class SuccessResponse
