/*
 * Acts as a small multi-role factory whose integer type, fixed by the constructors, chooses what
 * createComponent and createExecutor return. The other methods ignore type. processRegistrar wraps
 * named Firebase components, fetchInstallationId gathers an installation id and auth token, and
 * parseSettings turns a settings JSON object into Settings with defaults. sessionGenerator fetches
 * a SessionGenerator from the default FirebaseApp.
 */
package app.session

import android.util.Log
import app.common.SessionLimits
import app.component.ActionRunner
import app.component.ComponentBuilder
import app.component.ComponentFactory
import app.coroutine.InstallationIdResult
import app.coroutine.SessionGenerator
import app.executor.ProvidedService
import app.executor.ThreadFactories
import app.features.FeatureFlags
import app.filter.EarningsFilters
import app.provider.SessionHandler
import app.settings.Settings
import app.settings.SettingsParser
import app.tagged.TaggedResolver
import com.google.android.gms.internal.ads.Rg
import com.google.android.gms.internal.ads.lw
import com.google.firebase.FirebaseApp
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.components.ComponentRegistrarProcessor
import com.google.firebase.installations.FirebaseInstallationsApi
import kotlinx.coroutines.tasks.await
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.Executors

/**
 * Because type is a public mutable field, changing it after construction alters what later create
 * calls return.
 */
class SessionComponents(@JvmField var type: Int) : ComponentFactory, SessionHandler,
    SettingsParser, ComponentRegistrarProcessor {
    // Types outside the supported set fall back to 10.
    constructor(type: Int, unused: Int) : this(
        when (type) {
            // Example: 13 stays 13 and 20 becomes 10. The result then goes through this(…, null),
            // which resolves to the (Int, Any?) constructor because null can't be an Int.
            11,
            12,
            13,
            14,
            15,
            23,
            24,
            25,
            26,
            27,
            28,
            29,
            -> type
            else -> 10
        },
        null
    )

    /**
     * The second argument is discarded.
     */
    constructor(type: Int, unused: Any?) : this(type)

    /**
     * An argument statically typed Rg picks this overload over the Any? one and always yields type
     * 22.
     */
    constructor(unused: Rg) : this(22)

    /**
     * The null again selects the (Int, Any?) overload, so the type is 6.
     */
    constructor(unused: Any?) : this(6, null)

    override fun createComponent(): Any {
        // Only type 1 gets a new ComponentBuilder on each call. Every other type gets the shared
        // ActionRunner.DEFAULT, which is passed to lw.Q before it is returned.
        return when (type) {
            1 -> {
                ComponentBuilder()
            }

            else -> {
                val component = ActionRunner.DEFAULT
                lw.Q(component)
                component
            }
        }
    }

    override fun createExecutor(): Any {
        return when (type) {
            // Every type except 3 gets a new single-thread executor on each call, and that
            // executor is registered with EarningsFilters before it is returned.
            3 -> ProvidedService()
            else -> Executors.newSingleThreadExecutor(ThreadFactories.DEFAULT).also { EarningsFilters.register(it) }
        }
    }

    override fun processRegistrar(components: ComponentRegistrar): List<Component<*>> {
        // Order and count are kept. Named components get TaggedResolver(1, component, name) as
        // their factory, and unnamed ones pass through unchanged.
        return components.getComponents().map { component ->
            val componentName = component.name
            if (componentName != null) {
                (component as Component<Any?>).withFactory(TaggedResolver(1, component, componentName))
            } else {
                component
            }
        }
    }

    suspend fun fetchInstallationId(firebaseInstallationsApi: FirebaseInstallationsApi): InstallationIdResult {

        // getToken(false) doesn't force a refresh. Each failure is logged and replaced by an empty
        // string, so a result is always returned.
        var authToken = try {
            firebaseInstallationsApi.getToken(false).await().token

        } catch (ignore: Exception) {
            Log.w("InstallationId", "Error getting authentication token.", ignore)
            ""
        }

        // The id request starts only after the token await has finished, because the two awaits
        // suspend one after the other.
        val installationId = try {
            firebaseInstallationsApi.id.await()
        } catch (ignore: Exception) {
            Log.w("InstallationId", "Error getting Firebase installation id .", ignore)
            ""
        }

        return InstallationIdResult(installationId, authToken)
    }

    @Throws(JSONException::class)
    override fun parseSettings(newlySessionComponents: SessionComponents, json: JSONObject): Settings {
        val settingsVersion = json.optInt("settings_version", 0)
        // cache_duration is read in seconds and defaults to 3600.
        val cacheDuration = json.optInt("cache_duration", 3600)
        val onDemandUploadRate = json.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val onDemandBackoffBase = json.optDouble("on_demand_backoff_base", 1.2)
        val onDemandBackoffStepDurationSeconds = json.optInt("on_demand_backoff_step_duration_seconds", 60)

        // Without a "session" object, the empty JSONObject yields the default of 8. The second
        // SessionLimits value is always 4.
        val sessionData = if (json.has("session")) {
            SessionLimits(json.getJSONObject("session").optInt("max_custom_exception_events", 8), 4)
        } else {
            SessionLimits(JSONObject().optInt("max_custom_exception_events", 8), 4)
        }
        // "features" is required, so getJSONObject throws JSONException when it is absent. The
        // flags default to true, false and false.
        val featureFlagData = json.getJSONObject("features")
        val features = FeatureFlags(
            collectReports = featureFlagData.optBoolean("collect_reports", true),
            collectAnrs = featureFlagData.optBoolean("collect_anrs", false),
            collectBuildIds = featureFlagData.optBoolean("collect_build_ids", false)
        )
        // An explicit expires_at is used as is. Otherwise the expiry is the current time plus
        // cache_duration in milliseconds, so 3600 gives now + 3,600,000.
        val expiresAtMs = if (json.has("expires_at")) {
            json.optLong("expires_at")
        } else {
            System.currentTimeMillis() + cacheDuration.toLong() * 1000
        }
        return Settings(
            expiresAtMs,
            sessionData,
            features,
            onDemandUploadRate,
            onDemandBackoffBase,
            onDemandBackoffStepDurationSeconds
        )
    }
}

/**
 * FirebaseApp.getInstance throws if the default app has not been initialized.
 */
internal fun sessionGenerator(): SessionGenerator {
    return FirebaseApp.getInstance().get(SessionGenerator::class.java)
}
