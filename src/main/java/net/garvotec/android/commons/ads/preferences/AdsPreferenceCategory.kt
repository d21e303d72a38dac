/*
 * Defines a preference category with a fixed key and title. Each of the four constructors sets the
 * key from the preference_ads_category string and the title to R.string.category_ads after the
 * superclass constructor has run, so values given as XML attributes are replaced.
 */
package net.garvotec.android.commons.ads.preferences

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.Keep
import androidx.preference.PreferenceCategory
import net.garvotec.android.commons.ads.R

@Keep
class AdsPreferenceCategory : PreferenceCategory {
    constructor(context: Context) : super(context, null) {
        key = context.getString(R.string.preference_ads_category)
        setTitle(R.string.category_ads)
    }


    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        key = context.getString(R.string.preference_ads_category)
        setTitle(R.string.category_ads)
    }

    /**
     * This form forwards a defStyleRes of 0, so only defStyleAttr supplies default styling.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
        0
    ) {
        key = context.getString(R.string.preference_ads_category)
        setTitle(R.string.category_ads)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        key = context.getString(R.string.preference_ads_category)
        setTitle(R.string.category_ads)
    }


}
