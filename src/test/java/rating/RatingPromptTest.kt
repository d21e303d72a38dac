/*
 * Robolectric test of RatingPrompt's dialog on an AppEditActivity. prompt() sets the static
 * bounds, builds a fresh RatingPrompt with titles for its two prompts, shows the dialog for its
 * variant and sets the stars. Five stars must show the rate title and lead to a view intent naming
 * the package. Two stars must show the feedback title.
 */
package rating

import android.app.Dialog
import android.content.Intent
import android.widget.RatingBar
import android.widget.TextView
import net.garvotec.android.apps.myandroidearnings.R
import net.garvotec.android.apps.myandroidearnings.ui.appsedit.AppEditActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The rate prompt: more than three stars lead to the store page, fewer to the feedback form. */
@RunWith(RobolectricTestRunner::class)
class RatingPromptTest {
    private fun prompt(activity: AppEditActivity, stars: Float): Dialog {
        // As the start sets it up: the store is Google Play.
        RatingPrompt.bounds.bottom = 1
        val prompt = RatingPrompt(activity)
        prompt.ratePrompt.title = "Rate it"
        prompt.feedbackPrompt.title = "Tell us"
        // The dialog is shown before the bar is looked up, so its views exist when the stars are
        // set.
        prompt.createDialog(activity, prompt.variant).apply {
            show()
            findViewById<RatingBar>(R.id.rbRatePromptBar).rating = stars
        }
        return ShadowDialog.getLatestDialog()
    }

    @Test
    fun starsChooseBetweenStoreAndFeedback() {
        val activity = Robolectric.buildActivity(AppEditActivity::class.java).setup().get()

        val store = prompt(activity, 5f)
        assertEquals("Rate it", store.findViewById<TextView>(R.id.tvConfirmRateTitle).text.toString())
        store.findViewById<TextView>(R.id.tvConfirmSubmit).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The store link must carry the app's package as its id parameter.
        assertTrue(intent.dataString!!, intent.dataString!!.contains("id=" + activity.packageName))

        val feedback = prompt(activity, 2f)
        assertEquals("Tell us", feedback.findViewById<TextView>(R.id.tvFeedbackTitle).text.toString())
    }
}
