package app.function

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

/**
 * Writes texts with links into text views.
 */
object EntryWriter {
    /**
     * Sets the string [resId] on [textView], each placeholder key of [links] replaced by its text
     * shown as a link; a click on a link passes the placeholder key to [onClick].
     */
    @JvmStatic
    fun setLinkedText(textView: TextView, resId: Int, links: Map<String, String>, onClick: (String) -> Unit) {
        val text = SpannableStringBuilder(textView.context.getString(resId))
        for ((key, linkText) in links) {
            var start = text.indexOf(key)
            while (start >= 0) {
                // The key is replaced first; the span then covers the link text's own length.
                text.replace(start, start + key.length, linkText)
                text.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        onClick(key)
                    }
                }, start, start + linkText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The search resumes after the inserted link text, so a link text that contains
                // its key cannot loop forever.
                start = text.indexOf(key, start + linkText.length)
            }
        }
        textView.text = text
    }
}
