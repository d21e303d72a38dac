package app.prefs.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import app.theme.Theme

/**
 * Single-choice rows of the theme dialog: each theme's name, marked when it is a paid theme and
 * the marker is asked for.
 */
class ThemeListAdapter(context: Context, themes: Array<Any?>, private val showPaidThemesMarker: Boolean) :
    ArrayAdapter<Any?>(context, androidx.appcompat.R.layout.select_dialog_singlechoice_material, android.R.id.text1, themes) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // super fills text1 from the item's toString; the text is replaced below.
        val view = super.getView(position, convertView, parent)
        // Every item must be a Theme, or this cast throws ClassCastException.
        val theme = getItem(position) as Theme
        // The marker is added only when the adapter asks for it and the theme is paid; otherwise
        // the bare name is shown.
        val name = context.getString(theme.themeName)
        (view as TextView).text = if (showPaidThemesMarker && theme.isPaidTheme) "$name (Pro)" else name
        return view
    }
}
