package com.jalrador.sdk2.inquiry.steps.ui.components

import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig

/**
 * Builds the component for each config; null for configs that have no component of their own.
 */
internal object ComponentFactory2 {

    fun fromConfig(config: UiComponentConfig): UiComponent? = when (config) {
        is UiComponentConfig.ActionButton -> ActionButtonComponent(config)
        is UiComponentConfig.CancelButton -> CancelButtonComponent(config)
        is UiComponentConfig.CombinedStepButton -> CombinedStepButtonComponent(config)
        is UiComponentConfig.CompleteButton -> CompleteButtonComponent(config)
        is UiComponentConfig.SubmitButton -> SubmitButtonComponent(config)
        is UiComponentConfig.VerifyPersonaButton -> VerifyPersonaButtonComponent(config)
        is UiComponentConfig.Branding -> BrandingComponent(config)
        is UiComponentConfig.CombinedStepImagePreview -> ImagePreviewComponent(config)
        is UiComponentConfig.ClickableStack -> ClickableStackComponent(config)
        is UiComponentConfig.Footer -> FooterComponent(config)
        is UiComponentConfig.HorizontalStack -> HorizontalStackComponent(config)
        is UiComponentConfig.ESignature -> ESignatureComponent(config)
        is UiComponentConfig.InputCheckboxGroup -> InputCheckboxGroupComponent(config)
        is UiComponentConfig.InputConfirmationCode -> InputConfirmationCodeComponent(config)
        is UiComponentConfig.InputMaskedText -> InputMaskedTextComponent(config)
        is UiComponentConfig.InputRadioGroup -> InputRadioGroupComponent(config)
        is UiComponentConfig.InputText -> InputTextComponent(config)
        is UiComponentConfig.InputCurrency -> InputCurrencyComponent(config)
        is UiComponentConfig.InputNumber -> InputNumberComponent(config)
        is UiComponentConfig.InputDate -> InputDateComponent(config)
        is UiComponentConfig.LocalImage -> LocalImageComponent(config)
        is UiComponentConfig.RemoteImage -> RemoteImageComponent(config)
        is UiComponentConfig.QRCode -> QRCodeComponent(config)
        is UiComponentConfig.Spacer -> SpacerComponent(config)
        is UiComponentConfig.PrivacyPolicy -> PrivacyPolicyComponent(config)
        is UiComponentConfig.Title -> null
        is UiComponentConfig.CreatePersonaSheet -> CreatePersonaSheetComponent.fromConfig(config)
    }

    fun fromConfigs(configs: List<UiComponentConfig>): List<UiComponent> = configs.mapNotNull(::fromConfig)
}

internal fun UiComponentConfig.toComponent(): UiComponent? = ComponentFactory2.fromConfig(this)
