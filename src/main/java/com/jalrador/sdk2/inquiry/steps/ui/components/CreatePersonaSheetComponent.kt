/*
 * Models a sheet component built from a CreatePersonaSheet config. It holds the config's
 * call-to-action card, url and dismiss flag, plus the toggle state and a screen assembled from the
 * card's step components. The companion's fromConfig is the entry point from config. The Parcel
 * constructor and writeToParcel carry the same fields in one fixed order, so the component and its
 * shown and showing state survive parceling.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import android.os.Parcel
import android.os.Parcelable
import state.ComponentState
import screens.ScreenFactory
import componentmodel.ComponentLayout
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig

/**
 * The screen default runs only when no screen is passed, which is the case in fromConfig, so it is
 * built from ctaCard.uiStep; when that step has no components, children is null rather than an
 * empty list.
 */
internal data class CreatePersonaSheetComponent(
  override val config: UiComponentConfig.CreatePersonaSheet,
  val ctaCard: UiComponentConfig.CreatePersonaSheet.CardCtaPage,
  val url: String,
  val autoCompleteOnDismiss: Boolean,
  override var shown: Boolean = false,
  override var showing: Boolean = false,
  override val hideWhenTappedOutside: Boolean = false,
  override val screen: ComponentState =
    ScreenFactory.create(
      ComponentLayout(
        children = ctaCard.uiStep.config.components?.let { ComponentFactory2.fromConfigs(it) },
        styles = ctaCard.uiStep.styles,
      )
    )
) : ToggleableComponent, Parcelable {

  // Reads fields in exactly the order writeToParcel writes them, and any non-zero int becomes
  // true; screen is restored from the parcel, not rebuilt from ctaCard.
  constructor(
    parcel: Parcel
  ) : this(
    config =
      parcel.readParcelable<UiComponentConfig.CreatePersonaSheet>(
        CreatePersonaSheetComponent::class.java.classLoader
      )!!,
    ctaCard =
      parcel.readParcelable<UiComponentConfig.CreatePersonaSheet.CardCtaPage>(
          CreatePersonaSheetComponent::class.java.classLoader
        )!!,
    url = parcel.readString()!!,
    autoCompleteOnDismiss = parcel.readInt() != 0,
    shown = parcel.readInt() != 0,
    showing = parcel.readInt() != 0,
    hideWhenTappedOutside = parcel.readInt() != 0,
    screen = ComponentState.CREATOR.createFromParcel(parcel)
  )

  // Each boolean is stored as 1 or 0, and screen goes last because the reading constructor
  // consumes it after the four flags.
  override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
    writeParcelable(config, flags)
    writeParcelable(ctaCard, flags)
    writeString(url)
    writeInt(if (autoCompleteOnDismiss) 1 else 0)
    writeInt(if (shown) 1 else 0)
    writeInt(if (showing) 1 else 0)
    writeInt(if (hideWhenTappedOutside) 1 else 0)
    screen.writeToParcel(parcel, flags)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<CreatePersonaSheetComponent> {
    override fun createFromParcel(parcel: Parcel): CreatePersonaSheetComponent {
      return CreatePersonaSheetComponent(parcel)
    }

    override fun newArray(size: Int): Array<CreatePersonaSheetComponent?> = arrayOfNulls(size)

    /**
     * Returns null when attributes, the ctaCard page or the url is missing; a missing
     * autoCompleteOnDismiss becomes false, and shown, showing and hideWhenTappedOutside keep their
     * false defaults.
     */
    fun fromConfig(config: UiComponentConfig.CreatePersonaSheet): CreatePersonaSheetComponent? {
      val ctaCard = config.attributes?.pages?.ctaCard ?: return null
      val url = config.attributes?.url ?: return null
      val autoCompleteOnDismiss = config.attributes?.autoCompleteOnDismiss ?: false
      return CreatePersonaSheetComponent(
        config = config,
        ctaCard = ctaCard,
        url = url,
        autoCompleteOnDismiss = autoCompleteOnDismiss
      )
    }
  }
}
