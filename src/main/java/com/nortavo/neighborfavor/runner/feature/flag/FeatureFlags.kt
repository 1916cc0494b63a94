/*
 * Gathers the app's feature flags into one object and types each as the shared Flag type, so
 * callers reach any flag through FeatureFlags without importing its declaring package.
 */
package com.nortavo.neighborfavor.runner.feature.flag

import com.nortavo.neighborfavor.runner.mvp.model.managers.EnableClockedInHeartbeatFlag
import com.nortavo.neighborfavor.runner.mvp.model.managers.RunningPusherSubscriptionFeatureFlag
import com.nortavo.neighborfavor.runner.services.location.LocationFeatureFlag
import feature.flags.Flag

object FeatureFlags {
    /**
     * This is not a separate flag: it points at the same EnableClockedInHeartbeatFlag object.
     */
    val defaultFlag: Flag = EnableClockedInHeartbeatFlag
    /**
     * This flag and the other unimported flag objects resolve from this same package.
     */
    val enableDeliveryPhotoFlag: Flag = EnableDeliveryPhotoForAllFavorsFlag
    val personaIdVerificationFlag: Flag = PersonaIdVerificationFlag
    val languagePickerFlag: Flag = LanguagePickerSettingFlag
    val experimentalFeaturesFlag: Flag = ExperimentalFeaturesEligibleUsersFlag
    val dranoTroPhase2Flag: Flag = DranoTroPhase2Flag
    val dranoTroHeaderFlag: Flag = DranoTroHeaderFlag
    val dranoTroActionButtonsFlag: Flag = DranoTroActionButtonsFlag
    val removeCheckoutIntegratedOrdersFlag: Flag = RemoveCheckoutIntegratedOrdersFlag
    val favorsWithoutBordersFlag: Flag = FavorsWithoutBordersFlag
    val locationFlag: Flag = LocationFeatureFlag.RunnerPositionUpdateFrequencyFlag
    val managerFlag: Flag = RunningPusherSubscriptionFeatureFlag
    val helpContactOptionsFlag: Flag = HelpContactOptionsUiFlag
}
