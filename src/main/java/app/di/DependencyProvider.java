package app.di;

import app.retry.RetryPolicy;

import app.json.DoubleStrategy;
import app.json.IdentityModel;
import app.json.JsonConverterSetup;
import app.json.NamingStrategy;
import app.json.NumberPolicy;
import app.json.NumberStrategy;

import app.sequence.JsonConverter;
import app.sequence.SequenceAdapter;

import app.datasource.DataSourceRegistry;
import app.datasource.CallAdapterFactory;

import android.content.Context;

import com.google.android.gms.internal.play_billing.i1_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.serial.SerialBuilder;

import app.lambda.Lambda;

import net.garvotec.android.apps.myandroidearnings.data.db.AppDatabase;
import net.garvotec.android.apps.myandroidearnings.data.rest.api.AdMobApi;
import net.garvotec.android.apps.myandroidearnings.data.rest.api.FxRatesApi;
import net.garvotec.android.apps.myandroidearnings.data.rest.api.ReportsApi;
import net.garvotec.android.apps.myandroidearnings.data.rest.model.admob.Dimension;
import net.garvotec.android.apps.myandroidearnings.data.rest.model.admob.Metric;

import app.util.ServiceLocator;

import app.http.HttpClient;
import app.http.HttpClientBuilder;

import app.function.Transformer;

import app.converter.ConverterFactory;
import app.enums.EnumAdapter;
import app.flags.Flags;
import app.interceptor.TimeoutInterceptor;
import app.memory.MemoryModel;
import app.time.TimeUtils;
import app.translations.KTranslationsConfig;
import app.translations.Translation;
import app.translators.Translator;

// Each instance provides one dependency, selected by its index.
public final class DependencyProvider extends Lambda implements Transformer {
    public static final DependencyProvider DAO_A = new DependencyProvider(0);
    public static final DependencyProvider DAO_B = new DependencyProvider(1);
    public static final DependencyProvider DAO_C = new DependencyProvider(2);
    public static final DependencyProvider DAO_D = new DependencyProvider(3);
    public static final DependencyProvider DAO_E = new DependencyProvider(4);
    public static final DependencyProvider CLIENT_PROVIDER = new DependencyProvider(5);
    public static final DependencyProvider AD_UNIT_CONFIG = new DependencyProvider(6);
    public static final DependencyProvider JSON_CONVERTER_SETUP = new DependencyProvider(7);
    public static final DependencyProvider HTTP_CLIENT_PROVIDER = new DependencyProvider(8);
    public static final DependencyProvider REPORTS_API_PROVIDER = new DependencyProvider(9);
    public static final DependencyProvider FX_RATES_API_PROVIDER = new DependencyProvider(10);
    public static final DependencyProvider CONVERTER_FACTORY = new DependencyProvider(11);
    public static final DependencyProvider ADMOB_API_PROVIDER = new DependencyProvider(12);
    public static final DependencyProvider DAO_F = new DependencyProvider(13);
    public final int index;

    public DependencyProvider(int i) {
        super(1);
        this.index = i;
    }

    /**
     * Builds a new object on every call from the index; only the DAO and settings cases reuse what
     * the service locator returns. Every branch first checks the context argument, though no
     * branch reads it.
     */
    public final Object provide(Context context) {
        switch (index) {
            case 0:
                i1_2.q(context, "it");
                return ((AppDatabase) ServiceLocator.get(AppDatabase.class)).getEarningsDao();
            case 1:
                i1_2.q(context, "it");
                return ((AppDatabase) ServiceLocator.get(AppDatabase.class)).getCurrenciesDao();
            case 2:
                i1_2.q(context, "it");
                return ((AppDatabase) ServiceLocator.get(AppDatabase.class)).getAdUnitsDao();
            case 3:
                i1_2.q(context, "it");
                return ((AppDatabase) ServiceLocator.get(AppDatabase.class)).getAccountsDao();
            case 4:
                i1_2.q(context, "it");
                return ((AppDatabase) ServiceLocator.get(AppDatabase.class)).getAppsDao();
             case 5: {
                 {
                     i1_2.q(context, "it");
                    // Thirty seconds converted to milliseconds: 30 * 1000 = 30000.
                    long millis = TimeUnit.SECONDS.toMillis(30L);
                    RetryPolicy retryPolicy = new RetryPolicy();
                    return new TimeoutInterceptor(millis, retryPolicy);
                 }
             }
             case 6: {
                 {
                     i1_2.q(context, "it");
                     Translation translator = Translator.INSTANCE;
                     Translation[] registry = {translator};
                     // The translation registry holds only the shared translator instance.
                     return new KTranslationsConfig(2131951711, 2020, registry, "", "", null, null, null, null, "translations.example");
                 }
             }
             case 7: {
                 {
                     i1_2.q(context, "it");
                     MemoryModel memoryModel = MemoryModel.DEFAULT;
                     NamingStrategy excluder = IdentityModel.IDENTITY;
                     // The map and lists start empty, so every copy and reversal below produces an
                     // empty collection.
                     HashMap copyOf = new HashMap<>();
                     ArrayList nativeMode = new ArrayList<>();
                     ArrayList afterSkip = new ArrayList<>();
                     DoubleStrategy eventBroker = NumberPolicy.DOUBLE;
                     NumberStrategy buffers = NumberPolicy.LAZILY_PARSED_NUMBER;
                     LinkedList reporter = new LinkedList<>();
                     int size = nativeMode.size();
                     int maxSize = afterSkip.size();
                     // The priority list is sized for both source lists plus three spare slots;
                     // with both empty that is 0 + 0 + 3 = 3.
                     int initialSize = size + maxSize + 3;
                     ArrayList priority = new ArrayList<>(initialSize);
                     priority.addAll(nativeMode);
                     // Reversing before appending puts later-registered entries first, and the
                     // first list's entries ahead of the second's.
                     Collections.reverse(priority);
                     ArrayList innerStrategies = new ArrayList<>(afterSkip);
                     Collections.reverse(innerStrategies);
                     priority.addAll(innerStrategies);
                     boolean debug = Flags.ENABLED;
                     HashMap execCount = new HashMap<>(copyOf);
                     ArrayList instanceTypes = new ArrayList<>(nativeMode);
                     ArrayList amazonKeys = new ArrayList<>(afterSkip);
                     ArrayList primaryStates = new ArrayList<>(reporter);
                     // The instance and key copies are built but never passed on; only the map
                     // copy, priority list and reporter copy reach the setup.
                     return new JsonConverterSetup(memoryModel, excluder, execCount, true, 1, priority, eventBroker, buffers, primaryStates);
                 }
             }
             case 8: {
                 {
                     i1_2.q(context, "it");
                     HttpClientBuilder client = new HttpClientBuilder();
                     TimeUnit unit = TimeUnit.SECONDS;
                     i1_2.q(unit, "unit");
                     // Both timeouts are derived from the unit alone, so the connect and read
                     // limits always match.
                     client.connectTimeout = TimeUtils.toTimeout(unit);
                     client.readTimeout = TimeUtils.toTimeout(unit);
                     return new HttpClient(client);
                 }
             }
             case 9: {
                 {
                     i1_2.q(context, "it");
                     DataSourceRegistry baseUrl = new DataSourceRegistry();
                     // The base URL ends with a slash, so relative endpoint paths resolve beneath
                     // it.
                     baseUrl.baseUrl("https://www.googleapis.com/");
                     SerialBuilder jsonOut = new SerialBuilder();
                     JsonConverter jsonConverter = new JsonConverter(jsonOut);
                     ConverterFactory converterFactory = new ConverterFactory(jsonConverter);
                     // The reports client uses a plain serial builder with no extra adapters.
                     baseUrl.converterFactories.add(converterFactory);
                     HttpClient timerHandler = (HttpClient) ServiceLocator.get(HttpClient.class);
                     // The HTTP client comes from the service locator, so it must be registered
                     // before this API is built; otherwise this throws with "client == null".
                     Objects.requireNonNull(timerHandler, "client == null");
                     baseUrl.client = timerHandler;
                     Object api = baseUrl.build().create(ReportsApi.class);
                     i1_2.p(api, "create(...)");
                     return api;
                 }
             }
             case 10: {
                 {
                     i1_2.q(context, "it");
                     DataSourceRegistry baseUrl = new DataSourceRegistry();
                     baseUrl.baseUrl("https://currency-service.example");
                     SerialBuilder jsonOut = new SerialBuilder();
                     JsonConverter jsonConverter = new JsonConverter(jsonOut);
                     ConverterFactory converterFactory = new ConverterFactory(jsonConverter);
                     baseUrl.converterFactories.add(converterFactory);
                     HttpClient timerHandler = (HttpClient) ServiceLocator.get(HttpClient.class);
                     Objects.requireNonNull(timerHandler, "client == null");
                     baseUrl.client = timerHandler;
                     Object api = baseUrl.build().create(FxRatesApi.class);
                     i1_2.p(api, "create(...)");
                     return api;
                 }
             }
             case 11: {
                 {
                     i1_2.q(context, "it");
                     SerialBuilder jsonOut = new SerialBuilder();
                     // Dimension and Metric enums get their own adapters so their values serialize
                     // through the enum adapter rather than the default handling.
                     EnumAdapter serialConfig = new EnumAdapter(Dimension.class);
                     jsonOut.registerAdapter(Dimension.class, serialConfig);
                     EnumAdapter typeAdapter = new EnumAdapter(Metric.class);
                     jsonOut.registerAdapter(Metric.class, typeAdapter);
                     SequenceAdapter typeAdapterFactory = new SequenceAdapter(6);
                     jsonOut.factories.add(typeAdapterFactory);
                     JsonConverter jsonConverter = new JsonConverter(jsonOut);
                    return new ConverterFactory(jsonConverter);
                 }
             }
             case 12: {
                 {
                     i1_2.q(context, "it");
                     DataSourceRegistry baseUrl = new DataSourceRegistry();
                     baseUrl.baseUrl("https://admob.googleapis.com");
                     // Unlike the reports and rates clients, the AdMob client takes its converter
                     // factory from the service locator, so its enum adapters apply only here. The
                     // factory must be registered first or this throws with "factory == null".
                     CallAdapterFactory factory = (CallAdapterFactory) ServiceLocator.get(CallAdapterFactory.class);
                     Objects.requireNonNull(factory, "factory == null");
                     baseUrl.converterFactories.add(factory);
                     HttpClient endpoint = (HttpClient) ServiceLocator.get(HttpClient.class);
                     Objects.requireNonNull(endpoint, "client == null");
                     baseUrl.client = endpoint;
                     Object api = baseUrl.build().create(AdMobApi.class);
                     i1_2.p(api, "create(...)");
                     return api;
                 }
             }
             default: {
                 i1_2.q(context, "it");
                 Object database = ServiceLocator.get(AppDatabase.class);
                 return ((AppDatabase) database).getInMemorySettingsHolder();
             }
        }
    }

    @Override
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
