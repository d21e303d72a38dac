/*
 * Robolectric tests of the translation rating screen against RatingStubServer, a local server made
 * fresh for each test with one known project. start() builds the screen with the server's host and
 * an optional project id. submit() sets the stars in the dialog and presses its positive button.
 * awaitFinish() polls until the activity finishes, because the send runs on the IO thread and its
 * result comes back through the main looper. The tests cover success, a refused project, a closed
 * server, zero stars and a missing project.
 */
package net.garvotec.android.commons.i18n

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import net.garvotec.android.apps.myandroidearnings.R
import net.garvotec.android.commons.i18n.ui.I18nRatingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubserver.RatingStubServer

/** The translation rating screen sending its stars to the rating server's stand-in. */
@RunWith(RobolectricTestRunner::class)
class I18nRatingTest {
    private lateinit var server: RatingStubServer

    @Before
    fun startServer() {
        server = RatingStubServer()
        // This is the only project the server knows, so "garvotec/unknown" below is refused.
        server.addProject("garvotec", "myandroidearnings")
        server.trustForThisProcess()
    }

    /**
     * Runs after each test; the unreachable-server test has already closed the server once by
     * then.
     */
    @After
    fun stopServer() = server.close()

    /**
     * A null projectId leaves the project extra out, which missingProjectIsRefused expects to make
     * the start throw.
     */
    private fun start(projectId: String?): I18nRatingActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), I18nRatingActivity::class.java)
            .putExtra("I18nRatingActivity.extra.SERVER", server.host())
        if (projectId != null) intent.putExtra("I18nRatingActivity.extra.PROJECT_ID", projectId)
        val activity = Robolectric.buildActivity(I18nRatingActivity::class.java, intent).setup().get()
        // Idling lets the rating dialog show, since submit() reads it as the latest dialog.
        ShadowLooper.idleMainLooper()
        return activity
    }

    /** Picks the stars in the dialog and presses Submit. */
    private fun submit(stars: Float): AlertDialog {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<RatingBar>(R.id.rating_value)!!.rating = stars
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling runs the main-thread part of the submit before the caller checks the dialog or
        // starts waiting.
        ShadowLooper.idleMainLooper()
        return dialog
    }

    /** Lets the send on the IO thread finish and its result reach the main thread. */
    private fun awaitFinish(activity: I18nRatingActivity) {
        // Polls every 20 ms for up to 10 seconds; on timeout it returns quietly, and the asserts
        // that follow fail instead.
        val end = System.currentTimeMillis() + 10_000
        while (!activity.isFinishing && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            // Each round idles the looper so the result posted from the IO thread can run and
            // finish the activity.
            ShadowLooper.idleMainLooper()
        }
    }

    @Test
    fun sentRatingIsStored() {
        val activity = start("garvotec/myandroidearnings")
        submit(4f)
        awaitFinish(activity)

        // A 4-star pick is stored as the whole number 4, and the project id is split at the slash
        // into owner and name.
        val stored = server.ratings()
        assertEquals(1, stored.size)
        assertEquals(4, stored[0].rating)
        assertEquals("garvotec", stored[0].owner)
        assertEquals("myandroidearnings", stored[0].name)
        // The manifest's versionCode.
        assertEquals("1", stored[0].appVersion)
        assertEquals(activity.getString(R.string.i18n_rating_success), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun refusalShowsTheFailure() {
        // The server refuses this id, so nothing is stored and the error toast is shown.
        val activity = start("garvotec/unknown")
        submit(3f)
        awaitFinish(activity)

        assertTrue(server.ratings().isEmpty())
        assertEquals(activity.getString(R.string.i18n_rating_error), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun unreachableServerShowsTheFailure() {
        val activity = start("garvotec/myandroidearnings")
        // The server is closed before the submit, so the send cannot connect and gets the same
        // error toast.
        server.close()
        submit(3f)
        awaitFinish(activity)

        assertEquals(activity.getString(R.string.i18n_rating_error), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun zeroStarsShowsNotSelected() {
        val activity = start("garvotec/myandroidearnings")
        // No awaitFinish here: with zero stars the dialog stays open and nothing is sent.
        val dialog = submit(0f)

        // rating_text_4 is the label that must turn visible with the not-selected text.
        val label = dialog.findViewById<TextView>(R.id.rating_text_4)!!
        assertEquals(View.VISIBLE, label.visibility)
        assertEquals(activity.getString(R.string.i18n_rating_not_selected), label.text.toString())
        assertTrue(dialog.isShowing)
        assertTrue(server.ratings().isEmpty())
    }

    @Test
    fun missingProjectIsRefused() {
        assertThrows(IllegalArgumentException::class.java) { start(null) }
    }
}
