/*
 * Dispatches one View click to one of several actions chosen by the integer kind, casting the
 * untyped target to the type that action needs. A kind paired with a target of the wrong type
 * throws a ClassCastException only when the view is clicked, not when the listener is built. Kinds
 * 0 to 7 each name a fixed action. Any other value, negative ones included, treats the target as a
 * FullScreenMessageView.
 */
package app.clicks

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Toast
import app.onboarding.OnboardingIntroFragment
import app.subscriptions.SubscriptionsBaseActivity
import net.garvotec.android.apps.myandroidearnings.MyAndroidEarningsApplication
import net.garvotec.android.apps.myandroidearnings.R
import net.garvotec.android.apps.myandroidearnings.ui.iab.SubscriptionsActivity
import net.garvotec.android.apps.myandroidearnings.ui.privacy.PrivacyInfoActivity
import net.garvotec.android.commons.appbase.activity.LiVeActivity
import net.garvotec.android.commons.appbase.activity.abouttheapp.AboutTheAppActivity
import net.garvotec.android.commons.iab.view.SubscriptionView
import net.garvotec.android.commons.uilib.view.FullScreenMessageView
import device.DeviceIds

// Shared click listener; [kind] selects the action performed on [target].
class ClickHandler(@JvmField val kind: Int, @JvmField val target: Any) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            // Clears the text in place and calls afterClear only when an edit text exists; with
            // none, the click does nothing.
            0 -> with(target as EditTextOwner) {
                if (editText != null) {
                    editText?.text?.clear()
                    afterClear()
                }
            }
            1 -> (target as ActionDelegate).execute()
            2 -> with(target as PasswordToggleOwner) {
                if (passwordView != null) {
                    // The cursor end is saved first so it can be put back after the transformation
                    // method is swapped.
                    val previousSelection = passwordView?.selectionEnd
                    // Masked text becomes plain (null method) and plain text becomes masked, so
                    // each click flips visibility.
                    passwordView?.transformationMethod = if (passwordView != null
                        && passwordView!!.transformationMethod is PasswordTransformationMethod
                    ) null else PasswordTransformationMethod.getInstance()
                    // A negative end means there is no cursor to restore, so the selection is left
                    // alone.
                    if (previousSelection != null && previousSelection >= 0) {
                        passwordView?.setSelection(previousSelection)
                    }
                    onToggled()
                }
            }
            3 -> with(target as OnboardingIntroFragment) {
                startActivity(Intent(requireContext(), PrivacyInfoActivity::class.java))
            }
            4 -> with(target as LiVeActivity) {
                finish()
            }
            5 -> with(target as AboutTheAppActivity) {
                val crashlyticsId = DeviceIds.userId(this)
                // If the clipboard service is unavailable, nothing is copied and no toast appears.
                val clipboard: ClipboardManager? = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                if (clipboard != null) {
                    clipboard.setPrimaryClip(
                        ClipData.newPlainText(
                            "Crashlytics id",
                            crashlyticsId
                        )
                    )
                    Toast.makeText(this, R.string.copy_crashlytic_id_done, Toast.LENGTH_LONG).show()
                }
            }
            6 -> with(target as SubscriptionsBaseActivity) {
                val selectedButtonId = binding.group.selectedId
                // A selectedId of -1 means no button in the group is chosen, so no purchase
                // starts.
                if (selectedButtonId != -1) {
                    val selectedButton = binding.group.findViewById<View>(selectedButtonId)
                    // Each button's tag must hold its SKU id as a String, and the activity must be
                    // a SubscriptionsActivity, or these casts throw.
                    val skuId = selectedButton.tag as String
                    (application as MyAndroidEarningsApplication).billingManager.launchBillingFlow(
                        this as SubscriptionsActivity,
                        skuId
                    )
                }
            }
            7 -> with(target as SubscriptionView) {
                // Clicking anywhere on the view checks its radio button.
                binding.radioButton.isChecked = true
            }
            else -> with(target as FullScreenMessageView) {
                // A null callback makes the click do nothing.
                actionButtonCallback?.invoke()
            }
        }
    }
}
