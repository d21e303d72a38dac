/*
 * Shows a dialog where the user picks a date and a time for an approval fee, then reports the
 * choice, or a removal, to the target fragment. The starting timestamp comes from the "arg_date"
 * argument, where 0 means no value is set. The date, hour and minute live in shared Ref holders
 * that both picker listeners and the OK listener read and write. The two buttons show either the
 * formatted value or a prompt.
 */
package app.settings

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.format.DateFormat
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.theme.ThemeRegistry
import app.ui.binding.EightViewBinding
import java.util.Calendar
import kotlin.jvm.internal.Ref
import net.garvotec.android.apps.myandroidearnings.R

class ApprovalFeeFragment : DialogFragment() {

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    super.onCreateDialog(savedInstanceState)
    // The registry is read before the themed context is built, so that its themes are already
    // loaded when it is used.
    ThemeRegistry.themesByCode // force initialization of the themes
    val context: Context = ThemeRegistry.getThemedContext(requireContext())

    // A missing "arg_date" key makes getLong return 0, so this check fails only when the fragment
    // has no arguments Bundle at all.
    val dateInMillis = requireNotNull(arguments?.getLong("arg_date")) { " Argument with name arg_date is mandatory" } // Date as timestamp
    val calendar = Calendar.getInstance()

    if (dateInMillis != 0L) {
      calendar.timeInMillis = dateInMillis
    }

    // Shared with the click listeners below
    val tempDate = Ref.LongRef()
    // When nothing is set, the date is stored as 0 and the hour and minute as -1, and
    // updateDisplay reads these values as unset.
    tempDate.element = if (dateInMillis != 0L) calendar.timeInMillis else 0L
    val tempHour = Ref.IntRef()
    tempHour.element = if (dateInMillis != 0L) calendar.get(Calendar.HOUR_OF_DAY) else -1
    val tempMinute = Ref.IntRef()
    tempMinute.element = if (dateInMillis != 0L) calendar.get(Calendar.MINUTE) else -1

    // The first view is the date button and the second is the time button, and updateDisplay and
    // the listeners reach both through the binding.
    val binding = layoutInflater.inflate(R.layout.dialog_approval_fee, null, false).let {
      EightViewBinding(it as ConstraintLayout, it.findViewById<Button>(R.id.dateButton), it.findViewById<Button>(R.id.timeButton),
          it.findViewById<TextView>(R.id.approvalFeeMessage), it.findViewById<TextView>(R.id.dateLabel), it.findViewById<TextView>(R.id.timeLabel), null, null)
    }

    updateDisplay(binding, tempDate.element, tempHour.element, tempMinute.element)
    binding.firstView.setOnClickListener(
      PickerClickListener(
        tempDate,
        this,
        binding,
        tempHour,
        tempMinute
      ))

    binding.secondView.setOnClickListener(
      PickerClickListener(
        tempHour,
        tempMinute,
        this,
        binding,
        tempDate
      ))

    // OK confirms the values held in the shared Refs. Remove saves 0 to clear the fee. Cancel
    // simply closes the dialog.
    val builder = AlertDialog.Builder(context)
        .setView(binding.rootView)
        .setPositiveButton(R.string.ok, ConfirmDateClickListener(
            this,
            tempDate,
            tempHour,
            tempMinute)).setNegativeButton(R.string.cancel, null)
        .setNeutralButton(R.string.approval_fee_remove) { _, _ ->
          registerCallbacks { callbacks ->
            callbacks.saveFeeDate(0)
          }
        }

    return builder.create()
  }

  /**
   * Shows the date with the device's date format, and the time by putting hour and minute onto
   * today's calendar and using the device's time format. For example, hour 14 and minute 5 might
   * show as "14:05" or "2:05 PM".
   */
  fun updateDisplay(binding: EightViewBinding, timestamp: Long, hour: Int, minute: Int) {
    if (timestamp != 0L) {
      (binding.firstView as TextView).text = DateFormat.getDateFormat(requireContext()).format(timestamp)
    } else {
      (binding.firstView as TextView).text = "Tap here to configure"
    }

    // A time is shown only when both parts are set. If either one is still -1, the prompt is shown
    // instead.
    if (hour >= 0 && minute >= 0) {
      val cal = Calendar.getInstance()
      cal.set(Calendar.HOUR_OF_DAY, hour)
      cal.set(Calendar.MINUTE, minute)
      (binding.secondView as TextView).text = DateFormat.getTimeFormat(requireContext()).format(cal.time)
    } else {
      (binding.secondView as TextView).text = "Tap here to configure"
    }
  }

  /**
   * Passes the target fragment to the dispatcher. The target fragment has to implement
   * ApprovalFeeCallbacks.
   */
  fun registerCallbacks(dispatcher: (ApprovalFeeCallbacks) -> Any?) {
    val callbacks = targetFragment

    if (callbacks is ApprovalFeeCallbacks) {
      dispatcher(callbacks)
    } else {
      // This also throws when there is no target fragment, and then the message shows "null" as
      // the class name.
      throw UnsupportedOperationException("${callbacks?.javaClass?.name} has to implement ${ApprovalFeeCallbacks::class.java.name}")
    }
  }

  companion object {
    const val DEFAULT_INDEX = 0
  }
}
