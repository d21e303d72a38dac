package app.wizard

import android.os.Bundle
import app.function.Supplier
import app.function.Transformer

/**
 * One step of a wizard: [pageFactory] builds the step's page from the arguments bundle; [next]
 * and [previous] supply the steps that follow and precede it (null, or a supplier giving null:
 * none).
 */
class WizardStep(val pageFactory: Transformer, val next: Supplier?, val previous: Supplier?) {

    /**
     * The factory must return a BaseWizardFragment; the cast throws otherwise.
     */
    fun createPage(arguments: Bundle): BaseWizardFragment = pageFactory.transform(arguments) as BaseWizardFragment

    /**
     * Each call runs the supplier again.
     */
    fun nextStep(): WizardStep? = next?.create() as WizardStep?

    fun previousStep(): WizardStep? = previous?.create() as WizardStep?
}
