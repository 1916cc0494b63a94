/*
 * Callbacks to show a favor prompt, with a show flag, and report its dismissal.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors

import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor

interface FavorPromptListener {
    fun showFavorPrompt(favor: Favor, showPrompt: Boolean)
    fun onPromptDismissed()
}
