package com.nortavo.neighborfavor.runner.dagger.modules

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.analytics2.AnalyticsFactory
import app.analytics2.AnalyticsProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.nortavo.neighborfavor.runner.feature.settings.user.SettingsNavigationModule
import com.nortavo.neighborfavor.runner.feature.settings.user.SettingsNavigationRegistrar
import com.nortavo.neighborfavor.runner.feature.settings.user.UserSettingsNavigatorFactory
import host.DeviceRunner
import javax.inject.Provider
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith

/** A factory built with its module and providers hands out what the module makes. */
@RunWith(DeviceRunner::class)
class ModuleFactoriesTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun userSettingsFactoryGivesTheUserSettingsFile() {
        @Suppress("DEPRECATION")
        assertSame(android.preference.PreferenceManager.getDefaultSharedPreferences(context),
            UserSettingsFactory(PreferencesModule(), Provider { context }).get())
    }

    @Test
    fun analyticsFactoryGivesTheAppsFirebaseAnalytics() {
        assertSame(FirebaseAnalytics.getInstance(context), AnalyticsFactory(AnalyticsProvider(), Provider { context }).get())
    }

    @Test
    fun userSettingsNavigatorFactoryGivesTheRegistrar() {
        val registrar = SettingsNavigationRegistrar()
        assertSame(registrar, UserSettingsNavigatorFactory(SettingsNavigationModule(), Provider { registrar }).get())
    }
}
