/*
 * Supplies dark variants of both widget layouts, so buildViews renders the same data with dark
 * styling.
 */
package net.garvotec.android.apps.myandroidearnings.widgets

import net.garvotec.android.apps.myandroidearnings.R

class AdSenseStyleDarkWidgetProvider : AdSenseStyleWidgetProvider() {
    override fun getLayoutResId() = R.layout.widget_adsense_style_dark
    override val secondaryLayoutId: Int get() = R.layout.widget_adsense_style_dark_info
}
