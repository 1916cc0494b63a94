package com.nortavo.neighborfavor.runner.model

import retrofit2.HttpException

/**
 * Used for an HttpException where the request returned a VND error
 */
class VndException(
    val vndErrorJson: ErrorResponse,
    exception: HttpException
) : Exception(exception)
