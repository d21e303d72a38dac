package app.base

import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment {
    /**
     * Layout id 0 means no content layout is inflated by the constructor.
     */
    constructor() : super(0)

    constructor(contentLayoutId: Int) : super(contentLayoutId)

    override fun onStart() {
        super.onStart()
        val activity = requireActivity()
        // Only BaseActivity hosts carry firebaseAnalytics; other hosts report nothing.
        if (activity is BaseActivity) {
            // Each start overrides the activity's screen name with the fragment's own.
            activity.firebaseAnalytics.setCurrentScreen(
                    activity,
                    getScreenName(), null)
        }
    }

    /**
     * This methods is used to determine the screen name that will be displayed in
     * Firebase.
     *
     * @return The screen name to be reported to Firebase
     */
    abstract fun getScreenName(): String
}
