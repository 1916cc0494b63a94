/*
 * Shows a language picker as a Compose list with a Device Default row followed by fixed English
 * and Spanish rows. LanguagePickerScreen decides when the list is shown, RenderLanguagePickerItems
 * keeps the rows and their checkmarks in remembered state, and languagePickerItems builds the row
 * data from string resources and the system locales. A tap sets the app-wide locale through
 * AppCompatDelegate. Each other row's checkmark is then recomputed by comparing its language with
 * LocaleItem.current().
 */
package com.nortavo.neighborfavor.runner.features.language.picker.ui.impl

import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.core.app.LocaleManagerCompat
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.locale.LocaleItem
import ui.picker.LanguagePickerItem
import theme.AppTheme
import java.util.Locale

@Composable
fun LanguagePickerScreen() {
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val state by lifecycle.currentStateFlow.collectAsState()

    // Rows exist only while RESUMED. Pausing removes them from composition, so their remembered
    // state is dropped and the checkmarks are rebuilt from the current locale when the screen
    // resumes.
    if (state.isAtLeast(Lifecycle.State.RESUMED)) {
        RenderLanguagePickerItems()
    }
}


@Composable
fun RenderLanguagePickerItems() {
    val pickerItems = languagePickerItems()
    // remember has no key, so pickerItems is rebuilt on every recomposition but this list keeps
    // its first value until it leaves composition. Selection compares language only, so country is
    // ignored.
    var items by remember {
        mutableStateOf(
            pickerItems.map {
                it.copy(
                    isSelected = LocaleItem.current().getLanguage() == it.locale.language
                )
            }
        )
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize()
    ) {
        items(items.size) { index ->
            val item = items[index]

            Column(
                modifier = Modifier
                    .clickable {
                        // Row 0 always reapplies the system default, even when it is already
                        // checked. Any other row applies its locale only if it was unchecked, so
                        // tapping a checked English or Spanish row just recomputes the marks. For
                        // example, tapping an unchecked index 2 sets es-US and checks that row.
                        items = items.mapIndexed { index0, item0 ->
                            if (index == index0 && (index0 == 0 || !item0.isSelected)) {
                                // An empty list clears the app override so the app follows the
                                // system locale; a one-entry list pins the app to that locale. The
                                // call runs as a side effect while the new list is built.
                                AppCompatDelegate.setApplicationLocales(
                                    if (index0 == 0) LocaleListCompat.getEmptyLocaleList() else LocaleListCompat.create(item0.locale),
                                )
                                item0.copy(isSelected = true)
                            } else {
                                // Untapped rows, and a tapped row that was already checked, take
                                // their mark from LocaleItem.current().
                                item0.copy(
                                    isSelected = LocaleItem.current().getLanguage() == item0.locale.language
                                )
                            }
                        }
                    }
                    .padding(AppTheme.spacing.item),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = item.title,
                        style = AppTheme.typography.body
                    )

                    if (item.isSelected) {
                        Icon(
                            imageVector = ImageVector.vectorResource(R.drawable.ic_checkbox_check_small),
                            contentDescription = "Selected",
                            modifier = Modifier.size(AppTheme.spacing.checkbox),
                            tint = AppTheme.colors.accent
                        )
                    }
                }
                Text(
                    text = item.subTitle,
                    style = AppTheme.typography.caption
                )
            }
        }
    }
}


/**
 * Built during composition because stringResource and LocalContext can only be read there. The
 * order matters because the click handler treats index 0 as Device Default.
 */
@Composable
private fun languagePickerItems(): List<LanguagePickerItem> {
    val context = LocalContext.current
    // Index 0 is the most preferred system locale. When that entry is null, the Device Default row
    // falls back to LocaleItem.current().platformLocale.
    val deviceLocale = LocaleManagerCompat.getSystemLocales(context)[0]

    return listOf(
        // Device Default
        LanguagePickerItem(
            title = stringResource(R.string.device_default),
            subTitle = stringResource(R.string.use_your_device_s_default_mode_if_available),
            locale = deviceLocale ?: LocaleItem.current().platformLocale
        ),
        // English
        LanguagePickerItem(
            title = stringResource(R.string.english),
            subTitle = stringResource(R.string.always_use_english),
            locale = Locale("en", "US")
        ),
        // Spanish
        LanguagePickerItem(
            title = stringResource(R.string.spanish),
            subTitle = stringResource(R.string.always_use_spanish),
            locale = Locale("es", "US")
        ),
    )
}
