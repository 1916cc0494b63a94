/*
 * A closed set of six states: five error cases, one of which carries a ReturnFavorException, plus
 * ReturnFavorComplete, so a when over them needs no else branch.
 */
package com.nortavo.neighborfavor.runner.mvp.view

sealed class ReturnPelteRel {
    data object NoInternetConnectionError: ReturnPelteRel()
    data object NoLocationDataError: ReturnPelteRel()
    data class UnableToReturnFavorError(val returnFavorException: ReturnFavorException): ReturnPelteRel()
    data object ShowSelectAReasonError: ReturnPelteRel()
    data object ShowEnterCommentsError: ReturnPelteRel()
    data object ReturnFavorComplete: ReturnPelteRel()
}
