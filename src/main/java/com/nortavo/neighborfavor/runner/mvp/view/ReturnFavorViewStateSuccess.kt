/*
 * Return-favor view state that carries the reasons a runner can choose from.
 */
package com.nortavo.neighborfavor.runner.mvp.view

import com.nortavo.neighborfavor.runner.data.favor.api.model.Reason

data class ReturnFavorViewStateSuccess(val reasons: List<Reason>) : ReturnFavorViewState
