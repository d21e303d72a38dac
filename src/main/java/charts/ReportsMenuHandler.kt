package charts

import android.app.Activity
import android.view.MenuItem

/**
 * The reports screen's options menu. Its menu (activity_reports) holds no item of its own, so only
 * the action bar's up button is handled: it closes the screen.
 */
interface ReportsMenuHandler {
    fun handleMenuItem(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            (this as Activity).finish()
            return true
        }
        // false lets the caller pass the item on.
        return false
    }
}
