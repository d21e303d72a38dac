package deeplink

import android.adservices.measurement.MeasurementManager
import android.net.Uri
import android.view.InputEvent
import androidx.core.os.asOutcomeReceiver
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Stand-in: androidx.privacysandbox.ads.adservices' MeasurementManager implementation for
 * API 33 ext 5, whose field `manager` holds the platform's measurement manager (its calls shrunk to
 * k = registerSource, f = getMeasurementApiStatus, l = registerTrigger). Each call hands on to
 * the platform's android.adservices.measurement.MeasurementManager.
 */
open class EditTextOwner(val manager: Manager) {

    class Manager(private val platform: MeasurementManager) {
        suspend fun k(uri: Uri, event: InputEvent?) {
            suspendCancellableCoroutine<Any> { platform.registerSource(uri, event, Runnable::run, it.asOutcomeReceiver()) }
        }

        suspend fun f(): Int =
            suspendCancellableCoroutine { platform.getMeasurementApiStatus(Runnable::run, it.asOutcomeReceiver()) }

        suspend fun l(uri: Uri) {
            suspendCancellableCoroutine<Any> { platform.registerTrigger(uri, Runnable::run, it.asOutcomeReceiver()) }
        }
    }
}
