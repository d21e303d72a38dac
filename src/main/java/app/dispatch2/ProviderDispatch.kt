/*
 * Acts as a zero-argument function whose body is picked at call time: d() switches on kind, casts
 * payload to the type that branch expects and returns what the branch produces. Kinds 1 and 2 go
 * through getMemberNames, while kinds 3 and 7, and any kind with no branch of its own, go through
 * getCertificates. Each of those helpers switches on kind again. Other branches build view-model
 * factories, start an activity, bind a layout or hand the payload back. A payload of any other
 * type fails at its cast.
 */
package app.dispatch2

import B4.P_2
import B4.b0_2
import E4.T_2
import O2.U_2
import android.os.Build
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.t0_2
import com.google.android.gms.internal.ads.fh
import com.google.android.gms.internal.play_billing.i1_2
import databinding.ActivityAnalyticsI18nBinding
import i.o_2
import i18n.I18nRatingViewModelFactory
import j2.v2_2
import java.security.cert.X509Certificate
import l.g_2
import app.dispatch2.b_2
import app.dispatch2.i_2
import app.dispatch2.p_2
import net.garvotec.android.apps.myandroidearnings.MyAndroidEarningsApplication
import net.garvotec.android.apps.myandroidearnings.R
import net.garvotec.android.apps.myandroidearnings.ui.iab.SubscriptionsActivity
import net.garvotec.android.apps.myandroidearnings.ui.mainscreen.MainActivity
import net.garvotec.android.apps.myandroidearnings.ui.onboarding.WelcomeActivity
import net.garvotec.android.commons.i18n.ui.I18nRatingActivity
import net.garvotec.android.commons.iab.view.SubscriptionView
import net.garvotec.android.commons.uilib.view.FullScreenLoadingView
import net.garvotec.android.commons.uilib.view.GenericRadioButtonsGroup
import onboarding.StepViewModelFactory
import q5.c0_2
import viewmodel.MainViewModelFactory

// Runs one of several no-argument bodies, chosen by [kind], on [payload].
class ProviderDispatch(
    val kind: Int,
    val payload: Any?,
) : kotlin.jvm.internal.Lambda<Any?>(0), l4.a_2<Any?> {

  /**
   * The return type is Any? because the branches give back sets, lists, factories, a view binding,
   * Unit or the payload itself.
   */
  override fun d(): Any? {
    return when (kind) {
      // Short names of the top-level classes that are not black-listed
      0 -> (payload as p_2).N.d.keys
        .filterTo(ArrayList()) { it.b.e().d() && !i_2.c.contains(it) }
        .map(Z4.b_2::i)
      // Kinds 1 and 2 share this call, and getMemberNames tells them apart by checking kind again,
      // so renumbering a kind means changing both switches.
      1 -> getMemberNames()
      2 -> getMemberNames()
      // Kind 3, like kind 7 and every kind not matched here (for example 8 or 16), is resolved by
      // the second switch inside getCertificates.
      3 -> getCertificates()
      4 -> q5.f_2((payload as q5.i_2).f())
      5 -> v2_2.g0((payload as q5.I_2).b as b0_2)
      // Kind 6 passes the CANNOT_COMPUTE_ERASED_BOUND constant together with the payload's
      // toString text.
      6 ->
          s5.m_2.c(
              s5.l_2.CANNOT_COMPUTE_ERASED_BOUND,
              (payload as c0_2).toString(),
          )
      7 -> getCertificates()
      // Kind 9 is the identity case: the payload is returned as is, with no cast.
      9 -> payload
      10 -> ((payload as a4.e_2<*>).value as t0_2).i()
      11 -> {
        val activity = payload as MainActivity
        val application = activity.application as MyAndroidEarningsApplication
        // The billing manager is read after casting the application to
        // MyAndroidEarningsApplication, so this branch throws if the app runs under another
        // Application class.
        MainViewModelFactory(activity.application, application.billingManager)
      }
      12 -> {
        val activity = payload as g0.A_2
        val zero = SubscriptionsActivity.ZERO
        // startActivityForResult returns Unit, so this branch yields Unit, and the activity later
        // sees request code 1 in its result callback.
        activity.startActivityForResult(
            Y4.g_2.i(activity, "app_preferences"),
            1,
        )
      }
      13 -> {
        val i18nRatingActivity = payload as I18nRatingActivity
        // requireNotNull throws IllegalArgumentException with the given message when the extra is
        // absent, so whoever starts I18nRatingActivity must set both extras.
        val server =
            requireNotNull(
                i18nRatingActivity.intent.getStringExtra("I18nRatingActivity.extra.SERVER"),
            ) {
              "Missing extra I18N_SERVER"
            }
        val projectId =
            requireNotNull(
                i18nRatingActivity.intent.getStringExtra("I18nRatingActivity.extra.PROJECT_ID"),
            ) {
              "Missing extra I18N_PROJECT_ID"
            }
        val locale = R6.a_2.a
        val notNullLocale =
            i18nRatingActivity.getString(R.string.i18n_rating_activity_not_null_locale)
        val activityString = a2.g_2.y(i18nRatingActivity)
        // Any failure while reading package info, including the package not being found, yields
        // the build id "0" instead of failing the factory.
        val buildId =
            try {
              val packageInfo =
                  i18nRatingActivity.packageManager.getPackageInfo(
                      i18nRatingActivity.packageName,
                      0,
                  )
              // API 28 (P) added longVersionCode, and older devices use the int versionCode; a
              // code of 1042 becomes "1042" on either path.
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo.longVersionCode.toString()
              } else {
                packageInfo.versionCode.toString()
              }
            } catch (throwable: Throwable) {
              "0"
            }
        I18nRatingViewModelFactory(server, projectId, notNullLocale, activityString, buildId)
      }
      14 -> {
        val activity = payload as o_2
        val layoutInflater = activity.layoutInflater
        // The view is inflated with no parent and attachToRoot false, so the detached root is
        // returned; it is cast to FrameLayout only when the binding is built.
        val view = layoutInflater.inflate(R.layout.activity_analytics_i18n, null, false)
        // i always holds the id of the view about to be checked, so the exception below names the
        // first lookup that came back null. For example, if the button is found but the help text
        // is not, i holds the help text id.
        var i = R.id.activity_analytics_i18n_fab
        val button = U_2.j(view, R.id.activity_analytics_i18n_fab) as Button?
        if (button != null) {
          i = R.id.activity_analytics_i18n_help_text
          val textView = U_2.j(view, R.id.activity_analytics_i18n_help_text) as TextView?
          if (textView != null) {
            i = R.id.activity_analytics_i18n_help_text_container
            val scrollView =
                U_2.j(view, R.id.activity_analytics_i18n_help_text_container)
                    as ScrollView?
            if (scrollView != null) {
              i = R.id.activity_analytics_i18n_help_text_parent
              val linearLayout =
                  U_2.j(view, R.id.activity_analytics_i18n_help_text_parent)
                      as LinearLayout?
              if (linearLayout != null) {
                i = R.id.activity_analytics_i18n_loading
                val fullScreenLoadingView =
                    U_2.j(view, R.id.activity_analytics_i18n_loading)
                        as FullScreenLoadingView?
                if (fullScreenLoadingView != null) {
                  i = R.id.activity_analytics_settings_categories
                  val genericRadioButtonsGroup =
                      U_2.j(view, R.id.activity_analytics_settings_categories)
                          as GenericRadioButtonsGroup?
                  if (genericRadioButtonsGroup != null) {
                    i = R.id.activity_analytics_subscription_view
                    val subscriptionView =
                        U_2.j(view, R.id.activity_analytics_subscription_view)
                            as SubscriptionView?
                    if (subscriptionView != null) {
                      return (
                          ActivityAnalyticsI18nBinding(
                              view as FrameLayout,
                              button,
                              textView,
                              scrollView,
                              linearLayout,
                              fullScreenLoadingView,
                              genericRadioButtonsGroup,
                          )
                      )
                    }
                  }
                }
              }
            }
          }
        }
        // This is reached only when one of the lookups gave null, and getResourceName turns the id
        // held in i into a readable name for the message.
        val missingId = view.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: " + missingId)
      }
      15 -> {
        val activity = payload as WelcomeActivity
        // The factory is built from the welcome activity's current step.
        StepViewModelFactory(activity.step)
      }
      else -> getCertificates()
    }
  }

  /**
   * Kinds 3 and 7 have their own branches, and every other kind that reaches here (for example 8)
   * treats the payload as an x7.j_2.
   */
  fun getCertificates(): List<*>? {
    return when (kind) {
      7 -> {
        val provider = (payload as r5.k_2).b
        provider?.d() as List<*>?
      }
      3 -> {
        val p = payload as o5.u_2
        val nameResolver = p.O
        ((nameResolver.E as fh).e as b_2)
            .c(p.P, nameResolver.F as W4.f_2)
            .let { b4.q_2.w0(it) }
      }
      else -> {
        // i1_2.n is called on the chain before its elements are read. Each element of a() is then
        // cast to X509Certificate, so any other element throws ClassCastException.
        val certificateChain = (payload as x7.j_2).e
        i1_2.n(certificateChain)
        (certificateChain.a() as Iterable<*>).map { it as X509Certificate }
      }
    }
  }

  fun getMemberNames(): Set<*>? {
    return when (kind) {
      1 -> {
        val packageFragment = payload as g_2
        // Using a HashSet keeps a name once even when it shows up in several supertypes or on both
        // a function and a property.
        val subPackageNames = HashSet<Any?>()
        val classDescriptor = packageFragment.d as o5.i_2
        for (supertype in classDescriptor.R.e() as Collection<*>) {
          for (descriptor in
              Z2.b_2.n((supertype as q5.z_2).A0(), null, 3) as Collection<B4.l_2>) {
            // Only descriptors of type T_2 or P_2 add their names; all others found in the
            // supertype scan are skipped.
            if (descriptor is T_2 || descriptor is P_2) {
              subPackageNames.add(descriptor.getName())
            }
          }
        }
        val classProto = classDescriptor.I
        // Function and property names both come from their protos' J field, resolved through the
        // same classDescriptor.P.F table.
        for (functionProto in classProto.U as List<U4.y_2>) {
          subPackageNames.add(
              app.billing2.B_2.w(classDescriptor.P.F as W4.f_2, functionProto.J),
          )
        }
        for (propertyProto in classProto.V as List<U4.G_2>) {
          subPackageNames.add(
              app.billing2.B_2.w(classDescriptor.P.F as W4.f_2, propertyProto.J),
          )
        }
        b4.D_2.V(subPackageNames, subPackageNames)
      }
      else -> {
        val classProto = payload as o5.p_2
        // When n() returns null the whole result is null. Otherwise m(), the keys of c.c and the
        // value of n() are combined through b4.D_2.V.
        return classProto.n()?.let {
          b4.D_2.V(
              b4.D_2.V(
                  classProto.m(),
                  classProto.c.c.keys,
              ),
              it,
          )
        }
      }
    }
  }
}
