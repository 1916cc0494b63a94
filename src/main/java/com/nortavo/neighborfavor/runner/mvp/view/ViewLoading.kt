/*
 * Singleton loading state among the ReturnFavorViewState values.
 */
package com.nortavo.neighborfavor.runner.mvp.view

data object ViewLoading : ReturnFavorViewState
