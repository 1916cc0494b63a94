/*
 * Return-favor view state that carries the exception from a failed request.
 */
package com.nortavo.neighborfavor.runner.mvp.view

data class ReturnFavorViewStateError(val returnFavorException: ReturnFavorException) : ReturnFavorViewState
