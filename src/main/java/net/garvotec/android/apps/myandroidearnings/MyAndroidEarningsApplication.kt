/*
 * Sets up process-wide state when the app process starts: preference defaults, Crashlytics and
 * analytics switches, logging, a notification channel, color and theme registries, a service
 * locator of providers, and an hourly background sync. The steps in onCreate run in order, and
 * AppConstants must be initialized first because analytics, Crashlytics and Timber setup all read
 * their flags from it. The application also listens to shared preference changes and reapplies the
 * Crashlytics or analytics setting when its key changes. It gives WorkManager a configuration with
 * a custom worker factory, clears the reports cache under memory pressure, and exposes a billing
 * controller.
 */
package net.garvotec.android.apps.myandroidearnings

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.SharedPreferences
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.room.Room
import androidx.work.Configuration
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import net.garvotec.android.apps.myandroidearnings.data.db.AppDatabase
import net.garvotec.android.apps.myandroidearnings.data.parsers.RawDataStorage
import net.garvotec.android.apps.myandroidearnings.data.parsers.RawDataStorageDbImpl
import net.garvotec.android.apps.myandroidearnings.data.rest.api.AdMobApi
import net.garvotec.android.apps.myandroidearnings.data.rest.api.FxRatesApi
import net.garvotec.android.apps.myandroidearnings.data.rest.api.ReportsApi
import net.garvotec.android.apps.myandroidearnings.data.sync.DataSyncWorker
import retrofit2.Converter
import analytics.Analytics
import app.billing.BillingController
import app.billing.SkuQuery as ProductQuery
import app.reports.charts.ReportsCache
import okhttp3.OkHttpClient
import colors.ColorPreferences
import app.consent.ConsentManager
import app.admob.StorageSyncScheduler
import app.util.Logger
import app.util.ServiceLocator
import dao.AppInfoSource
import dao.CloudConfig
import dao.ProductDao
import dao.RecordDao
import dao.ReportFileDao
import dao.SettingsDao
import device.DeviceIds
import app.di.DependencyProvider
import app.di.UtcCutoffDate
import about.AppInfo
import logging.CrashlyticsTree
import purchases.Purchase
import app.settings2.AppConstants
import com.google.gson.Gson
import app.theme.ThemeList
import app.theme.ThemeRegistry
import throttling.Throttle
import timber.log.Timber
import app.interceptor.TimeoutInterceptor
import java.util.concurrent.TimeUnit

class MyAndroidEarningsApplication : Application(), Configuration.Provider,
    SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onCreate() {
        super.onCreate()

        ConsentManager.init(false)

        // FirebaseApp is initialized explicitly only when the build fingerprint equals
        // "robolectric"; on any other build this call is skipped.
        if ("robolectric" == Build.FINGERPRINT) {
            FirebaseApp.initializeApp(this)
        }

        // Default preference values keyed by string resource ids; the values mix strings,
        // booleans, an Int and a Long, the last taken from UtcCutoffDate.UTC_CUTOFF in
        // milliseconds.
        val defaultValues = mapOf(
            R.string.pref_theme_colors_code to "theme_default_light",
            2131952044 to getString(2131951772),
            2131952053 to "EUR",
            2131952040 to "",
            2131952054 to "",
            2131952050 to "M",
            2131952048 to false,
            2131952045 to 0,
            2131952049 to false,
            R.string.pref_crashlytics_enabled_code to true,
            R.string.pref_analytics_collection_enabled_code to true,
            2131952037 to "",
            2131952046 to false,
            2131952047 to false,
            2131952052 to UtcCutoffDate.UTC_CUTOFF.timeInMillis,
            2131952055 to true
        )
        AppConstants.init(applicationContext, defaultValues)
        // The application registers itself as the listener. SharedPreferences holds listeners
        // weakly, and the Application object lives as long as the process, so the registration
        // stays in effect.
        AppConstants.getPreferences().registerOnSharedPreferenceChangeListener(this)
        initAnalytics()

        // Crashlytics collection follows the stored preference at startup, and
        // onSharedPreferenceChanged updates it later whenever the user changes the setting.
        val crashlyticsEnabled = AppConstants.getBoolean(R.string.pref_crashlytics_enabled_code)
        Logger.info(
            "Crashlytics enabled: %b",
            crashlyticsEnabled
        )
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(crashlyticsEnabled)
        enableTimber()

        // Notification channels exist only from API 26. The channel id doubles as its visible
        // name, and creating a channel that already exists does not change its importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = NotificationManagerCompat.from(applicationContext)
            val channelId = getString(R.string.notification_channel_app_name_default_id)
            val channel = NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(channel)
        }

        ColorPreferences.init(
            applicationContext,
            2131952197 to ContextCompat.getColor(applicationContext, 2131099707)
        )
        // The spread operator passes the THEMES array as individual vararg arguments.
        ThemeRegistry.registerThemes(*ThemeList.THEMES)

        // init must come before any register call. Each register call maps a class either to a
        // provider from DependencyProvider or to an inline lambda that builds the instance.
        ServiceLocator.apply {
            init(applicationContext)
            register(
                Gson::class.java,
                DependencyProvider.JSON_CONVERTER_SETUP
            )
            register(
                OkHttpClient::class.java,
                DependencyProvider.HTTP_CLIENT_PROVIDER,
            )
            register(
                ReportsApi::class.java,
                DependencyProvider.REPORTS_API_PROVIDER,
            )
            register(
                FxRatesApi::class.java,
                DependencyProvider.FX_RATES_API_PROVIDER,
            )
            register(
                Converter.Factory::class.java,
                DependencyProvider.ADMOB_SERVICE_PROVIDER
            )
            register(
                AdMobApi::class.java,
                DependencyProvider.ADMOB_API_PROVIDER
            )
            register(
                AppDatabase::class.java,
                {
                    // Room's build() returns without opening the database file; the file is opened
                    // on first access.
                    Room.databaseBuilder(
                        this@MyAndroidEarningsApplication,
                        AppDatabase::class.java,
                        AppDatabase.Companion.NAME_DATABASE
                    ).build()
                }
            )
            register(
                CloudConfig::class.java,
                DependencyProvider.DAO_F,
            )
            register(
                ReportFileDao::class.java,
                DependencyProvider.DAO_A,
            )
            register(
                RecordDao::class.java,
                DependencyProvider.DAO_B,
            )
            register(
                ProductDao::class.java,
                DependencyProvider.DAO_C,
            )
            register(
                SettingsDao::class.java,
                DependencyProvider.DAO_D,
            )
            register(
                AppInfoSource::class.java,
                DependencyProvider.DAO_E
            )
            // Unlike the other entries, this maps an interface to an implementation class rather
            // than to a provider.
            registerImplementation(
                RawDataStorage::class.java,
                RawDataStorageDbImpl::class.java
            )
            register(
                TimeoutInterceptor::class.java,
                DependencyProvider.CLIENT_PROVIDER
            )
            register(
                AppInfo::class.java,
                DependencyProvider.AD_UNIT_CONFIG
            )
            // The interstitial click listener keeps the time of the last ad shown in it.
            register(Throttle::class.java) { Throttle() }
        }

        // Don't start background workers when we're running only app unit tests..
        if ("robolectric" != Build.FINGERPRINT) {
            // pruneWork deletes records of finished work from WorkManager's own database; pending
            // and running work is not cancelled.
            WorkManager.getInstance(applicationContext).pruneWork()

            // The sync runs once per hour, and only while a network connection is available. It is
            // enqueued as named unique work, so an already scheduled request is kept.
            val syncRequest = PeriodicWorkRequest.Builder(DataSyncWorker::class.java, 1L, TimeUnit.HOURS)
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .build()
            WorkManager.getInstance(applicationContext).enqueueUniquePeriodicWork(
                DataSyncWorker.UNIQUE_WORK_NAME,
                ExistingPeriodicWorkPolicy.KEEP,
                syncRequest
            )
            Logger.info("StorageSyncWorker scheduled every hour...")
        }


        // This runs outside the fingerprint check, so it also executes under Robolectric.
        StorageSyncScheduler.init(Purchase())

    }

    /**
     * Applies the Crashlytics preference again, then sets up logging only when Timber has no
     * planted trees. That check lets a repeated call skip enabling Logger, setting the Crashlytics
     * user id from DeviceIds and planting another CrashlyticsTree.
     */
    private fun enableTimber() {
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.setCrashlyticsCollectionEnabled(
            AppConstants.getBoolean(R.string.pref_crashlytics_enabled_code)
        )
        if (Timber.treeCount == 0) {
            Logger.enabled = true
            crashlytics.setUserId(DeviceIds.userId(applicationContext))
            Timber.plant(CrashlyticsTree())
        }
    }

    /**
     * key can be null, for example when the preferences are cleared on newer Android versions. A
     * null key equals neither resource string, so nothing is reapplied.
     */
    override fun onSharedPreferenceChanged(
        sharedPreferences: SharedPreferences,
        key: String?
    ) {
        if (key == getString(R.string.pref_crashlytics_enabled_code)) {
            val crashlyticsEnabled = AppConstants.getBoolean(R.string.pref_crashlytics_enabled_code)
            Logger.info(
                "Crashlytics enabled: %b",
                crashlyticsEnabled
            )
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(crashlyticsEnabled)
        } else if (key == getString(R.string.pref_analytics_collection_enabled_code)) {
            initAnalytics()
        }
    }

    /**
     * This is called at startup and again whenever the analytics preference changes, so
     * Analytics.init can run several times per process.
     */
    fun initAnalytics() {
        val analyticsEnabled = AppConstants.getBoolean(R.string.pref_analytics_collection_enabled_code)
        Logger.info(
            "Analytics enabled: %b",
            analyticsEnabled
        )
        // Collection is switched on or off before Analytics.init runs, so the flag is already set
        // by the time Analytics is initialized.
        FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(analyticsEnabled)
        Analytics.init(applicationContext)
    }

    /**
     * A getter rather than a stored value, so each read builds a new Configuration with a fresh
     * MyDelegatingWorkerFactory.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(
            MyDelegatingWorkerFactory()
        ).build()

    /**
     * Five of the trim levels clear ReportsCache. TRIM_MEMORY_UI_HIDDEN matches no other branch
     * and does nothing, and any level not listed falls through the when with no effect.
     */
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        when (level) {
            TRIM_MEMORY_RUNNING_LOW,
            TRIM_MEMORY_RUNNING_CRITICAL,
            TRIM_MEMORY_BACKGROUND,
            TRIM_MEMORY_MODERATE,
            TRIM_MEMORY_COMPLETE -> {
                ReportsCache.clear()
            }

            TRIM_MEMORY_UI_HIDDEN -> {
                //Nothing yet
            }
        }
    }

    /**
     * Each read of this property builds a new ProductQuery with the yearly and monthly
     * subscription ids and passes it, with the application context, to
     * BillingController.sharedInstance.
     */
    val billingManager: BillingController
        get() {
            val prefs = ProductQuery(
                "sku_subscription_yearly",
                "sku_subscription_monthly"
            )
            return BillingController.sharedInstance(
                applicationContext,
                prefs
            )
        }
}
