package features

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One feature of the paid version shown on the subscriptions screen: its icon, title and
 * description.
 */
data class FeatureItem(@DrawableRes val icon: Int, @StringRes val title: Int, @StringRes val description: Int)
