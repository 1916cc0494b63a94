package com.jalrador.sdk2.inquiry.network.dto.ui

import android.os.Parcelable
import com.jalrador.sdk2.inquiry.network.dto.JsonLogicBoolean
import kotlinx.parcelize.Parcelize

/**
 * One component of a server-driven inquiry step, as the server sends it: its name and its
 * attributes.
 */
sealed interface UiComponentConfig : Parcelable {
    val name: String

    /**
     * Attributes of components that can only be hidden or disabled.
     */
    @Parcelize
    data class Attributes(
        val hidden: JsonLogicBoolean? = null,
        val disabled: JsonLogicBoolean? = null,
    ) : Parcelable

    /**
     * Attributes of text inputs: the prefilled text and the two flags.
     */
    @Parcelize
    data class TextAttributes(
        val prefill: String? = null,
        val hidden: JsonLogicBoolean? = null,
        val disabled: JsonLogicBoolean? = null,
    ) : Parcelable

    @Parcelize
    class InputTextBasedComponentStyle : Parcelable

    sealed interface Button : UiComponentConfig {
        val attributes: Attributes?
    }

    @Parcelize
    data class ActionButton(override val name: String, override val attributes: Attributes? = null) : Button

    @Parcelize
    data class CancelButton(override val name: String, override val attributes: Attributes? = null) : Button

    @Parcelize
    data class CombinedStepButton(override val name: String, override val attributes: Attributes? = null) : Button

    @Parcelize
    data class CompleteButton(override val name: String, override val attributes: Attributes? = null) : Button

    @Parcelize
    data class SubmitButton(override val name: String, override val attributes: Attributes? = null) : Button

    @Parcelize
    data class VerifyPersonaButton(override val name: String, override val attributes: Attributes? = null) : Button

    @Parcelize
    data class Branding(override val name: String) : UiComponentConfig

    @Parcelize
    data class CombinedStepImagePreview(override val name: String) : UiComponentConfig

    @Parcelize
    data class ClickableStack(
        override val name: String,
        val attributes: Attributes? = null,
        val children: List<UiComponentConfig?>? = null,
    ) : UiComponentConfig

    @Parcelize
    data class Footer(
        override val name: String,
        val children: List<UiComponentConfig>? = null,
    ) : UiComponentConfig

    @Parcelize
    data class HorizontalStack(
        override val name: String,
        val attributes: Attributes? = null,
        val children: List<UiComponentConfig>? = null,
    ) : UiComponentConfig

    @Parcelize
    data class ESignature(override val name: String, val attributes: Attributes? = null) : UiComponentConfig

    @Parcelize
    data class InputCheckboxGroup(override val name: String, val attributes: Attributes? = null) : UiComponentConfig

    @Parcelize
    data class InputConfirmationCode(override val name: String, val attributes: TextAttributes? = null) : UiComponentConfig

    @Parcelize
    data class InputMaskedText(override val name: String, val attributes: TextAttributes? = null) : UiComponentConfig

    @Parcelize
    data class InputRadioGroup(override val name: String, val attributes: TextAttributes? = null) : UiComponentConfig

    @Parcelize
    data class InputText(override val name: String, val attributes: TextAttributes? = null) : UiComponentConfig

    @Parcelize
    data class InputCurrency(override val name: String, val attributes: InputNumber.Attributes? = null) : UiComponentConfig

    @Parcelize
    data class InputNumber(
        override val name: String,
        val attributes: Attributes? = null,
        val styles: InputTextBasedComponentStyle? = null,
    ) : UiComponentConfig {

        @Parcelize
        data class Attributes(
            val prefill: Number? = null,
            val hidden: JsonLogicBoolean? = null,
            val disabled: JsonLogicBoolean? = null,
        ) : Parcelable
    }

    @Parcelize
    data class InputDate(override val name: String, val attributes: Attributes? = null) : UiComponentConfig {

        /**
         * textMonths are the month names shown in the picker; placeholderMonth is shown before one is
         * chosen.
         */
        @Parcelize
        data class Attributes(
            val prefill: String? = null,
            val placeholderMonth: String? = null,
            val textMonths: List<String>? = null,
            val hidden: JsonLogicBoolean? = null,
            val disabled: JsonLogicBoolean? = null,
        ) : Parcelable
    }

    @Parcelize
    data class LocalImage(override val name: String, val attributes: Attributes? = null) : UiComponentConfig

    @Parcelize
    data class RemoteImage(override val name: String, val attributes: Attributes? = null) : UiComponentConfig

    @Parcelize
    data class QRCode(override val name: String, val attributes: Attributes? = null) : UiComponentConfig

    @Parcelize
    data class Spacer(override val name: String, val attributes: Attributes? = null) : UiComponentConfig

    @Parcelize
    data class PrivacyPolicy(override val name: String, val attributes: Attributes? = null) : UiComponentConfig {

        @Parcelize
        data class Attributes(val text: String) : Parcelable
    }

    @Parcelize
    data class Title(override val name: String, val attributes: Attributes? = null) : UiComponentConfig {

        @Parcelize
        data class Attributes(
            val text: String,
            val hidden: JsonLogicBoolean? = null,
            val disabled: JsonLogicBoolean? = null,
        ) : Parcelable
    }

    /**
     * A sheet that offers to create a reusable profile: a call-to-action card page, shown over the
     * step, and the page opened from it.
     */
    @Parcelize
    data class CreatePersonaSheet(override val name: String, val attributes: Attributes? = null) : UiComponentConfig {

        @Parcelize
        data class Attributes(
            val url: String? = null,
            val autoCompleteOnDismiss: Boolean? = null,
            val pages: Pages? = null,
        ) : Parcelable

        @Parcelize
        data class Pages(val ctaCard: CardCtaPage? = null) : Parcelable

        @Parcelize
        data class CardCtaPage(val uiStep: UiStep) : Parcelable

        /**
         * The step shown on a page: its components and their styles.
         */
        @Parcelize
        data class UiStep(val config: Config, val styles: Styles? = null) : Parcelable {

            @Parcelize
            data class Config(val components: List<UiComponentConfig>? = null) : Parcelable

            @Parcelize
            class Styles : Parcelable
        }
    }
}
