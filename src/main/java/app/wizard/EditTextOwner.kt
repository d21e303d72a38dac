package app.wizard

import android.os.Bundle
import android.widget.Button
import androidx.activity.OnBackPressedCallback
import app.base.BaseActivity
import net.garvotec.android.apps.myandroidearnings.R

/**
 * Host activity of a wizard: shows the pages of its steps one at a time, starting at [screen],
 * with Back and Next buttons. Next asks the page ([BaseWizardFragment.canGoToNextPage], a
 * [BackNavigationGuard]'s check) before it moves on; the page's bundle becomes the next page's
 * arguments. At the last step Next finishes the wizard.
 */
abstract class EditTextOwner(inflate: Boolean, finished: Boolean, defaultsMask: Int) :
    BaseActivity(inflate, finished, defaultsMask), PickerHost, DataSourceCallback {

    /** The first step; set by the subclass before super.onCreate. */
    abstract var screen: WizardStep

    /** The step on screen. */
    lateinit var step: WizardStep

    /**
     * Steps left by Next, newest last; Back falls back to these when a step supplies no previous
     * one.
     */
    private val history = ArrayList<WizardStep>()
    private var state = PageState.OK
    private lateinit var backButton: Button
    private lateinit var nextButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wizard)
        backButton = findViewById(R.id.wizardButtonBack)
        nextButton = findViewById(R.id.wizardButtonNext)
        backButton.setOnClickListener { back() }
        nextButton.setOnClickListener { next() }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // While the page works, back waits as the Back button does.
                if (state == PageState.WORKING) return
                // With no step to go back to, this callback is turned off and the press is
                // dispatched again, so the default handling runs.
                if (!back()) {
                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        })
        // The first page gets empty arguments.
        show(screen, Bundle())
    }

    override fun getScreenName(): String = javaClass.simpleName

    /** The page on screen. */
    val page: BaseWizardFragment?
        get() = supportFragmentManager.findFragmentById(R.id.wizardPageContainer) as BaseWizardFragment?

    private fun show(target: WizardStep, arguments: Bundle) {
        step = target
        // A new page starts in OK, so a WORKING state left by the last page does not hold the
        // buttons.
        state = PageState.OK
        // commitNow puts the page in the container before update() looks it up through
        // findFragmentById.
        supportFragmentManager.beginTransaction()
            .replace(R.id.wizardPageContainer, target.createPage(arguments))
            .commitNow()
        update()
    }

    /** Sets the buttons from the page on screen: Next is on when the page is ready or optional. */
    fun update() {
        val current = page ?: return
        val working = state == PageState.WORKING
        backButton.isEnabled = !working
        nextButton.isEnabled = !working && (current.isReady() || current.isOptional())
        // Reads Finish when the step has no next supplier or the supplier gives null.
        nextButton.setText(if (step.next?.create() == null) R.string.wizard_finish else R.string.wizard_next)
    }

    override fun applyState(state: PageState) {
        this.state = state
        update()
    }

    /** Moves to the next step if the page on screen lets it go. */
    fun next() {
        val current = page ?: return
        if (!current.canGoToNextPage()) return
        // A BackNavigationGuard can also hold Next here; false stays on the page.
        if (current is BackNavigationGuard && !current.canNavigateBack()) return
        commit()
    }

    /** Moves to the next step without asking the page; after the last step the wizard ends. */
    override fun commit() {
        val current = page ?: return
        val following = step.nextStep()
        if (following == null) {
            onWizardFinished()
            return
        }
        // The current step is stored before show() replaces it, for Back.
        history.add(step)
        show(following, current.getStateBundle())
    }

    /** Goes one step back; false when there is none. */
    fun back(): Boolean {
        // The entry is removed even when previousStep() supplies the target, so each Back uses up
        // one entry.
        val fromHistory = if (history.isEmpty()) null else history.removeAt(history.size - 1)
        val target = step.previousStep() ?: fromHistory ?: return false
        // Pages reached by Back get empty arguments, not the bundle they had before.
        show(target, Bundle())
        return true
    }

    /** The wizard is done: the app starts again from its launcher screen. */
    open fun onWizardFinished() {
        // Without a launch intent for the package, only finish() runs.
        packageManager.getLaunchIntentForPackage(packageName)?.let { startActivity(it) }
        finish()
    }
}
