/*
 * Checks that starting the Application alone sets the stored defaults, resolves the selected theme
 * and registers the record DAO and reports API with ServiceLocator.
 */
package net.garvotec.android.apps.myandroidearnings

import app.settings2.AppConstants
import app.theme.ThemeRegistry
import app.util.ServiceLocator
import dao.RecordDao
import net.garvotec.android.apps.myandroidearnings.data.rest.api.ReportsApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun applicationStartsWithItsDefaultsAndServices() {
        // The cast fails unless Robolectric created the app's own Application class for this test.
        val app = RuntimeEnvironment.getApplication() as MyAndroidEarningsApplication
        assertEquals("EUR", AppConstants.getString(2131952053))
        assertEquals(0, AppConstants.getInt())
        assertEquals("theme_default_light", AppConstants.getString(R.string.pref_theme_colors_code))
        assertEquals(2132017959, ThemeRegistry.getSelectedTheme(app).themeResId)
        assertNotNull(ServiceLocator.get(RecordDao::class.java))
        assertNotNull(ServiceLocator.get(ReportsApi::class.java))
    }
}
