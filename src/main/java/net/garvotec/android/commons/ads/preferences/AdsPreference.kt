/*
 * Defines a preference whose key and title are fixed. Each of the four constructors passes its
 * arguments to the superclass and then sets the key from the preference_ads string and the title
 * to R.string.ads. A key or title read from XML attributes is therefore replaced.
 */
package net.garvotec.android.commons.ads.preferences

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.Keep
import androidx.preference.Preference
import net.garvotec.android.commons.ads.R

@Keep
class AdsPreference : Preference {
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        key = context.getString(R.string.preference_ads)
        setTitle(R.string.ads)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
        0
    ) {
        key = context.getString(R.string.preference_ads)
        setTitle(R.string.ads)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        key = context.getString(R.string.preference_ads)
        setTitle(R.string.ads)
    }

    constructor(context: Context) : super(context, null) {
        key = context.getString(R.string.preference_ads)
        setTitle(R.string.ads)
    }
}
