/*
 * Reads the bundled privacy.md asset into a string on the main thread when the view is created,
 * then renders it as Markdown into the layout's text view.
 */
package app.privacy

import app.base.BaseFragment
import android.os.Bundle
import android.view.View
import android.widget.TextView
import io.noties.markwon.Markwon
import net.garvotec.android.apps.myandroidearnings.R

/**
 * Fragment that reads the bundled privacy.md asset and renders it as Markdown with Markwon.
 */
class PrivacyInfoFragment : BaseFragment(R.layout.fragment_privacy_info) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // use closes the reader even if readText throws, and the whole asset is held in memory as
        // one string.
        val md = requireContext().assets.open("privacy.md").bufferedReader().use { reader ->
            reader.readText()
        }
        val markwon = Markwon.create(requireContext())
        val markwonTextView: TextView = view.findViewById(R.id.markwon_text_view)
        markwon.setMarkdown(markwonTextView, md)
    }

    override fun getScreenName() = "Privacy Info Fragment"
}
