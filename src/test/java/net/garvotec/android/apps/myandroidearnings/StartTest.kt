/*
 * Launches MainActivity and checks that it finishes and starts WelcomeActivity with the intro flag
 * set. It then builds WelcomeActivity from that same intent and collects the text of every visible
 * view. The text and a PNG rendering of the screen are written to files. Finally it asserts that
 * the opening words of the privacy intro text are among the shown texts. NATIVE graphics mode
 * makes draw produce real pixels for the picture.
 */
package net.garvotec.android.apps.myandroidearnings

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import net.garvotec.android.apps.myandroidearnings.ui.mainscreen.MainActivity
import net.garvotec.android.apps.myandroidearnings.ui.onboarding.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * The program's start: the Application, then the launcher activity, whose licence check refuses
 * here and hands on to the welcome screen's intro page. Writes what that screen shows to
 * target/start-screen.txt and a picture of it to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    @Test
    fun startShowsWelcomeIntroBehindTheLicenceCheck() {
        val app = RuntimeEnvironment.getApplication() as MyAndroidEarningsApplication
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        // The launcher finishes itself after handing on to the welcome screen.
        assertTrue(main.isFinishing)
        val next = shadowOf(main).nextStartedActivity
        assertEquals(WelcomeActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("WelcomeActivity.extra.showIntroScreen", false))

        // Building from the intercepted intent carries its extras, including the intro flag, into
        // the welcome screen.
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, next).setup().get()
        ShadowLooper.idleMainLooper()
        val texts = mutableListOf<String>()
        collect(welcome.window.decorView, texts)
        // The path is relative to the working directory, and writeText throws if the target
        // directory does not exist.
        File("target/start-screen.txt").writeText(texts.joinToString("\n") + "\n")
        val root = welcome.window.decorView
        // createBitmap throws on a zero width or height, which a view that was never laid out has,
        // so both are raised to at least 1.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Only the first ten characters of the text before "PRIVACY_POLICY" are matched, so
        // whatever stands in place of that marker does not matter; without the marker,
        // substringBefore returns the whole string.
        assertTrue(texts.any { it.contains(app.getString(R.string.intro_privacy_policy_text).substringBefore("PRIVACY_POLICY").trim().take(10)) })
    }

    /**
     * Depth-first text collection that skips a non-visible view together with all its children;
     * blank texts are left out.
     */
    private fun collect(view: View, out: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }
}
