package trial

/** Marks the screen that shows FreeTrialDialogFragment; its buttons start the purchase from it. */
interface TrialCallback
