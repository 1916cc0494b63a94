/*
 * Sealed type whose implementations are the states published through viewState.
 */
package com.nortavo.neighborfavor.runner.mvp.view

sealed interface ReturnFavorViewState
