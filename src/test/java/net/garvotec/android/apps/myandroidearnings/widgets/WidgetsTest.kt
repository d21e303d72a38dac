/*
 * Writes one earnings row for today and binds two widgets of different providers through the
 * shadow AppWidgetManager, each with its own minimum height. It then runs WidgetRefreshWorker
 * directly and checks the views each widget received. Each widget's total and card count are read
 * back from the RemoteViews that were last applied to its id.
 */
package net.garvotec.android.apps.myandroidearnings.widgets

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.billing3.AdSenseEarning
import app.util.ServiceLocator
import dao.ProductDao
import dao.SettingsDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import model.ProductType
import net.garvotec.android.apps.myandroidearnings.R
import net.garvotec.android.apps.myandroidearnings.data.sync.WidgetRefreshWorker
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.ListenableWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The home-screen widgets, filled from the database when a sync's last worker runs. */
@RunWith(RobolectricTestRunner::class)
class WidgetsTest {
    /**
     * Collects the text of every TextView under `view`, depth-first, into one shared list passed
     * down the recursion.
     */
    private fun texts(view: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (view is TextView) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        return out
    }

    @Test
    fun refreshShowsTodaysTotalAndAsManyCardsAsTheHeightAllows() {
        val app = RuntimeEnvironment.getApplication()
        runBlocking(Dispatchers.IO) {
            val product = ServiceLocator.get(ProductDao::class.java).findOrCreate("com.example.app", ProductType.AD_UNIT, "Ad unit", null)
            // 12.5 EUR timed now, so the refresh counts it in today's total, shown as 12.50.
            ServiceLocator.get(SettingsDao::class.java).insert(AdSenseEarning(0, product.productId, System.currentTimeMillis(), 12.5, "EUR", "DE"))
        }

        val manager = AppWidgetManager.getInstance(app)
        val widgets = shadowOf(manager)
        // Without this, bindAppWidgetIdIfAllowed refuses the bind; ids 1 and 2 are picked by the
        // test.
        widgets.setAllowedToBindAppWidgets(true)
        val small = 1
        val tall = 2
        manager.bindAppWidgetIdIfAllowed(small, ComponentName(app, AdSenseStyleWidgetProvider::class.java))
        manager.bindAppWidgetIdIfAllowed(tall, ComponentName(app, AdSenseStyleDarkWidgetProvider::class.java))
        // Minimum heights of 230 and 450; by the asserts below they give one card and three cards.
        manager.updateAppWidgetOptions(small, Bundle().apply { putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, 230) })
        manager.updateAppWidgetOptions(tall, Bundle().apply { putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, 450) })

        // doWork runs directly in runBlocking, outside any WorkManager scheduling.
        val result = runBlocking { TestListenableWorkerBuilder<WidgetRefreshWorker>(app).build().doWork() }
        assertEquals(ListenableWorker.Result.success(), result)

        for ((id, cards) in listOf(small to 1, tall to 3)) {
            // getViewFor inflates the views the shadow manager last applied to that widget id.
            val view = widgets.getViewFor(id)
            // single() also checks that the total area holds exactly one TextView.
            assertTrue(texts(view.findViewById(R.id.total_earnings)).single().contains("12.50"))
            assertEquals(cards, view.findViewById<ViewGroup>(R.id.box_with_cards).childCount)
        }
    }
}
