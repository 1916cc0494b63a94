/*
 * Callbacks a screen implements to show progress, an OnboardingPortal result or an error.
 */
package app.idcapture

import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.OnboardingPortal

interface DynamicSyncView {
    fun showProgress()
    fun hideProgress()
    fun showResult(urlResponse: OnboardingPortal)
    fun showError()
}
