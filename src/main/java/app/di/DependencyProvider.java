/*
 * Builds or fetches the app's shared objects on demand, one kind per instance. Each static
 * constant carries an index, and invoke(Context) passes through transform into provide, whose
 * switch on that index picks the branch. Indices 0–4 and the default branch return DAOs from the
 * AppDatabase held by ServiceLocator. Indices 5–8 build a TimeoutInterceptor, an AppInfo, a Gson
 * and an OkHttpClient, and 11 builds a Moshi converter factory. Indices 9, 10 and 12 build
 * Retrofit API clients that look up an OkHttpClient (and for 12 a Converter.Factory) from
 * ServiceLocator, so the locator must already be able to supply those types when they run. No
 * branch builds anything from the Context itself.
 */
package app.di;

import app.retry.RetryPolicy;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.ToNumberPolicy;
import com.google.gson.ToNumberStrategy;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import retrofit2.Converter;
import retrofit2.Retrofit;

import android.content.Context;

import com.google.android.gms.internal.play_billing.i1_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import net.garvotec.android.apps.myandroidearnings.data.db.AppDatabase;
import net.garvotec.android.apps.myandroidearnings.data.rest.api.AdMobApi;
import net.garvotec.android.apps.myandroidearnings.data.rest.api.FxRatesApi;
import net.garvotec.android.apps.myandroidearnings.data.rest.api.ReportsApi;
import net.garvotec.android.apps.myandroidearnings.data.rest.model.admob.Dimension;
import net.garvotec.android.apps.myandroidearnings.data.rest.model.admob.Metric;

import app.util.ServiceLocator;

import dao.AppInfoSource;
import dao.CloudConfig;
import dao.ProductDao;
import dao.RecordDao;
import dao.ReportFileDao;
import dao.SettingsDao;

import okhttp3.OkHttpClient;

import retrofit2.converter.moshi.MoshiConverterFactory;
import com.squareup.moshi.adapters.EnumJsonAdapter;
import com.google.gson.internal.sql.SqlTypesSupport;
import app.interceptor.TimeoutInterceptor;
import com.google.gson.internal.Excluder;
import about.AppInfo;
import app.translations.Translation;
import app.translators.Translator;

// Each instance provides one dependency, selected by its index. T is the type it is registered
// under in the ServiceLocator.
public final class DependencyProvider<T> extends Lambda<T> implements Function1<Context, T> {
    /**
     * Indices 0–4 each fetch one DAO through the matching AppDatabase getter; the generic type
     * must match what that getter returns, since invoke casts without checking.
     */
    public static final DependencyProvider<ReportFileDao> DAO_A = new DependencyProvider<>(0);
    public static final DependencyProvider<RecordDao> DAO_B = new DependencyProvider<>(1);
    public static final DependencyProvider<ProductDao> DAO_C = new DependencyProvider<>(2);
    public static final DependencyProvider<SettingsDao> DAO_D = new DependencyProvider<>(3);
    public static final DependencyProvider<AppInfoSource> DAO_E = new DependencyProvider<>(4);
    public static final DependencyProvider<TimeoutInterceptor> CLIENT_PROVIDER = new DependencyProvider<>(5);
    /**
     * Index 6 builds a new AppInfo on every call from fixed arguments and the translator registry.
     */
    public static final DependencyProvider<AppInfo> AD_UNIT_CONFIG = new DependencyProvider<>(6);
    public static final DependencyProvider<Gson> JSON_CONVERTER_SETUP = new DependencyProvider<>(7);
    public static final DependencyProvider<OkHttpClient> HTTP_CLIENT_PROVIDER = new DependencyProvider<>(8);
    public static final DependencyProvider<ReportsApi> REPORTS_API_PROVIDER = new DependencyProvider<>(9);
    public static final DependencyProvider<FxRatesApi> FX_RATES_API_PROVIDER = new DependencyProvider<>(10);
    public static final DependencyProvider<Converter.Factory> ADMOB_SERVICE_PROVIDER = new DependencyProvider<>(11);
    public static final DependencyProvider<AdMobApi> ADMOB_API_PROVIDER = new DependencyProvider<>(12);
    /**
     * Index 13 has no case of its own, so it takes the default branch of provide and returns
     * getSalesDao() from the database.
     */
    public static final DependencyProvider<CloudConfig> DAO_F = new DependencyProvider<>(13);
    /**
     * Fixed at construction and read on every call; values 0–12 select a named case, and any other
     * value, 13 included, falls to the default branch.
     */
    public final int index;

    /**
     * Passes arity 1 to Kotlin's Lambda base, matching the single Context parameter of Function1.
     */
    public DependencyProvider(int i) {
        super(1);
        this.index = i;
    }

    /**
     * Runs on every call and keeps no cache: branches 5–12 construct a fresh object each time, so
     * sharing one instance is left to whatever stores the result.
     */
    public final Object provide(Context context) {
        switch (index) {
            case 0:
                i1_2.q(context, "it");
                // Each DAO branch casts the ServiceLocator result to AppDatabase; a null result
                // throws NullPointerException at the getter call, and any other type throws
                // ClassCastException.
                return ((AppDatabase) ServiceLocator.get(AppDatabase.class)).getReportFileDao();
            case 1:
                i1_2.q(context, "it");
                return ((AppDatabase) ServiceLocator.get(AppDatabase.class)).getRecordDao();
            case 2:
                i1_2.q(context, "it");
                return ((AppDatabase) ServiceLocator.get(AppDatabase.class)).getProductDao();
            case 3:
                i1_2.q(context, "it");
                return ((AppDatabase) ServiceLocator.get(AppDatabase.class)).getSettingsDao();
            case 4:
                i1_2.q(context, "it");
                return ((AppDatabase) ServiceLocator.get(AppDatabase.class)).getApplicationDao();
             case 5: {
                 {
                     i1_2.q(context, "it");
                    // 30 seconds converts to 30,000 milliseconds, paired with a new RetryPolicy
                    // for each interceptor.
                    long millis = TimeUnit.SECONDS.toMillis(30L);
                    RetryPolicy retryPolicy = new RetryPolicy();
                    return new TimeoutInterceptor(millis, retryPolicy);
                 }
             }
             case 6: {
                 {
                     i1_2.q(context, "it");
                     Translation translator = Translator.INSTANCE;
                     // Translator.INSTANCE is the only entry in the one-element array handed to
                     // AppInfo as its registry.
                     Translation[] registry = {translator};
                     return new AppInfo(2131951711, 2020, registry, "", "", null, null, null, null, "translations.example");
                 }
             }
             case 7: {
                 {
                     i1_2.q(context, "it");
                     Excluder memoryModel = Excluder.DEFAULT;
                     FieldNamingStrategy excluder = FieldNamingPolicy.IDENTITY;
                     HashMap copyOf = new HashMap<>();
                     ArrayList nativeMode = new ArrayList<>();
                     ArrayList afterSkip = new ArrayList<>();
                     ToNumberStrategy eventBroker = ToNumberPolicy.DOUBLE;
                     ToNumberStrategy buffers = ToNumberPolicy.LAZILY_PARSED_NUMBER;
                     LinkedList reporter = new LinkedList<>();
                     int size = nativeMode.size();
                     int maxSize = afterSkip.size();
                     int initialSize = size + maxSize + 3;
                     ArrayList priority = new ArrayList<>(initialSize);
                     priority.addAll(nativeMode);
                     Collections.reverse(priority);
                     ArrayList innerStrategies = new ArrayList<>(afterSkip);
                     Collections.reverse(innerStrategies);
                     priority.addAll(innerStrategies);
                     boolean debug = SqlTypesSupport.SUPPORTS_SQL_TYPES;
                     HashMap execCount = new HashMap<>(copyOf);
                     ArrayList instanceTypes = new ArrayList<>(nativeMode);
                     ArrayList amazonKeys = new ArrayList<>(afterSkip);
                     ArrayList primaryStates = new ArrayList<>(reporter);
                     // These are the defaults of a plain GsonBuilder, which is what Gson's public
                     // constructor applies; its full constructor is not public.
                     return new Gson();
                 }
             }
             case 8: {
                 {
                     i1_2.q(context, "it");
                     OkHttpClient.Builder client = new OkHttpClient.Builder();
                     TimeUnit unit = TimeUnit.SECONDS;
                     i1_2.q(unit, "unit");
                     // Connect and read limits are both 30 seconds.
                     client.connectTimeout(30L, unit);
                     // The write timeout is not set, so it keeps OkHttp's builder default.
                     client.readTimeout(30L, unit);
                     return client.build();
                 }
             }
             case 9: {
                 {
                     i1_2.q(context, "it");
                     Retrofit.Builder baseUrl = new Retrofit.Builder();
                     // The base URL ends with a slash, so relative endpoint paths resolve beneath
                     // it. Each base URL can be pointed at another server (a test or stand-in
                     // server) with the system property named beside it.
                     baseUrl.baseUrl(System.getProperty("myandroidearnings.reportsBaseUrl", "https://www.googleapis.com/"));
                     // A Moshi with no added adapters, so this client decodes with Moshi's
                     // built-ins alone, unlike branch 12, which takes its converter factory from
                     // the locator.
                     Moshi.Builder jsonOut = new Moshi.Builder();
                     Moshi jsonConverter = jsonOut.build();
                     MoshiConverterFactory converterFactory = MoshiConverterFactory.create(jsonConverter);
                     baseUrl.addConverterFactory(converterFactory);
                     OkHttpClient timerHandler = ServiceLocator.get(OkHttpClient.class);
                     // If the locator returns null, this throws NullPointerException with the
                     // message "client == null" before any Retrofit object is built.
                     Objects.requireNonNull(timerHandler, "client == null");
                     baseUrl.client(timerHandler);
                     // Retrofit's create returns a proxy implementing the interface; its calls use
                     // the base URL, converter and client set above.
                     Object api = baseUrl.build().create(ReportsApi.class);
                     i1_2.p(api, "create(...)");
                     return api;
                 }
             }
             case 10: {
                 {
                     i1_2.q(context, "it");
                     Retrofit.Builder baseUrl = new Retrofit.Builder();
                     // A bare host like this default parses to the root path "/", which Retrofit
                     // accepts; an override that carries a path must end in "/", or baseUrl throws
                     // IllegalArgumentException.
                     baseUrl.baseUrl(System.getProperty("myandroidearnings.fxRatesBaseUrl", "https://currency-service.example"));
                     Moshi.Builder jsonOut = new Moshi.Builder();
                     Moshi jsonConverter = jsonOut.build();
                     MoshiConverterFactory converterFactory = MoshiConverterFactory.create(jsonConverter);
                     baseUrl.addConverterFactory(converterFactory);
                     OkHttpClient timerHandler = ServiceLocator.get(OkHttpClient.class);
                     Objects.requireNonNull(timerHandler, "client == null");
                     baseUrl.client(timerHandler);
                     Object api = baseUrl.build().create(FxRatesApi.class);
                     i1_2.p(api, "create(...)");
                     return api;
                 }
             }
             case 11: {
                 {
                     i1_2.q(context, "it");
                     // Builds a converter for the AdMobApi client, not an API object; it is
                     // returned as a Converter.Factory, the type branch 12 looks up.
                     Moshi.Builder jsonOut = new Moshi.Builder();
                     // An EnumJsonAdapter created without a fallback throws JsonDataException when
                     // the JSON holds a name that matches no Dimension constant.
                     EnumJsonAdapter<Dimension> serialConfig = EnumJsonAdapter.create(Dimension.class);
                     jsonOut.add(Dimension.class, serialConfig);
                     EnumJsonAdapter<Metric> typeAdapter = EnumJsonAdapter.create(Metric.class);
                     jsonOut.add(Metric.class, typeAdapter);
                     // Moshi tries adapters in the order they were added, so the explicit enum
                     // adapters for Dimension and Metric win over the reflective Kotlin factory
                     // registered after them.
                     KotlinJsonAdapterFactory typeAdapterFactory = new KotlinJsonAdapterFactory();
                     jsonOut.add(typeAdapterFactory);
                     Moshi jsonConverter = jsonOut.build();
                    return MoshiConverterFactory.create(jsonConverter);
                 }
             }
             case 12: {
                 {
                     i1_2.q(context, "it");
                     Retrofit.Builder baseUrl = new Retrofit.Builder();
                     baseUrl.baseUrl(System.getProperty("myandroidearnings.admobBaseUrl", "https://admob.googleapis.com"));
                     // Unlike branches 9 and 10, the converter here comes from ServiceLocator; a
                     // null result fails fast with "factory == null".
                     Converter.Factory factory = ServiceLocator.get(Converter.Factory.class);
                     Objects.requireNonNull(factory, "factory == null");
                     baseUrl.addConverterFactory(factory);
                     OkHttpClient endpoint = ServiceLocator.get(OkHttpClient.class);
                     Objects.requireNonNull(endpoint, "client == null");
                     baseUrl.client(endpoint);
                     Object api = baseUrl.build().create(AdMobApi.class);
                     i1_2.p(api, "create(...)");
                     return api;
                 }
             }
             default: {
                 i1_2.q(context, "it");
                 Object database = ServiceLocator.get(AppDatabase.class);
                 return ((AppDatabase) database).getSalesDao();
             }
        }
    }

    /**
     * The cast to T is unchecked, so a mismatch between a constant's declared type and what
     * provide returns surfaces later as a ClassCastException where the caller uses the value.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final T invoke(Context context) {
        return (T) transform(context);
    }

    /**
     * Every case, default included, does the same thing: it casts the argument to Context and
     * calls provide, so a non-Context argument throws ClassCastException while null passes through
     * to provide.
     */
    public final Object transform(Object obj) {
        switch (index) {
            case 0: return provide((Context) obj);
            case 1: return provide((Context) obj);
            case 2: return provide((Context) obj);
            case 3: return provide((Context) obj);
            case 4: return provide((Context) obj);
            case 5: return provide((Context) obj);
            case 6: return provide((Context) obj);
            case 7: return provide((Context) obj);
            case 8: return provide((Context) obj);
            case 9: return provide((Context) obj);
            case 10: return provide((Context) obj);
            case 11: return provide((Context) obj);
            case 12: return provide((Context) obj);
            default: return provide((Context) obj);
        }
    }
}
