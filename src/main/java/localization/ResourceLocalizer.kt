package localization

import android.content.Context
import android.content.res.Resources

import com.belritra.internal.sdk.bar.Localizer

import jc.StringResourceIds

/**
 * This class obtains localized strings using the Android [Resources] class
 */
internal class ResourceLocalizer(context: Context) : Localizer() {

  /**
   * Taken once at construction, so lookups use this context's configuration.
   */
  private val resources = context.resources

  override fun getLocalizedString(
      key: String,
      defaultLocalizer: String,
  ): String {
    // 0 means no string resource exists for this key
    val res = StringResourceIds.getResourceId(key)
    if (res != 0) {
      return resources.getString(res)
    }

    // Keys without a string resource return the caller's default unchanged.
    return defaultLocalizer
  }

}
