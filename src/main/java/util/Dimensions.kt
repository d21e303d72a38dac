package util

import android.content.res.Resources

/** This many dp in pixels on this device's screen. */
fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
