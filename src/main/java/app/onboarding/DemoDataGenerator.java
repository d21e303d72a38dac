/*
 * Resets stored data and fills it with a generated history of Play Store and AdSense records, then
 * writes demo settings and posts loading false to the view model that started it. create and merge
 * build a fresh copy bound to the same view model. invokeSuspend has no suspension point, so it
 * does all the work in one call. The work runs in a fixed order: clear everything, add an in-app
 * product, walk the Play Store days, add an ad-unit product, walk the AdSense days, then store the
 * settings. Progress text goes out through one MultiActionLambda, which both ApprovalTimeAction
 * instances also receive.
 */
package app.onboarding;

import android.content.SharedPreferences;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.util.ServiceLocator;
import cleanup.DataCleaner;
import dao.AppInfoSource;
import dao.CloudConfig;
import dao.ProductDao;
import dao.RecordDao;
import dao.SettingsDao;
import app.demo.DemoData;
import kotlin.ResultKt;
import app.function.Merger;
import app.earnings.ApprovalTimeAction;
import kotlin.Unit;
import model.ProductType;
import model.AdNetwork;
import app.settings2.AppConstants;
import app.ui.actions.MultiActionLambda;

import com.google.android.gms.internal.play_billing.i1_2;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Fills the database with generated Play Store and AdSense demo data and stores the demo settings.
 */
public final class DemoDataGenerator extends SuspendLambda implements Merger {
    /**
     * View model whose loading value is set to false once generation ends; it is also handed to
     * the MultiActionLambda that carries the progress messages.
     */
    public final OnboardingViewModel viewModel;

    public DemoDataGenerator(OnboardingViewModel onboardingViewModel, Continuation continuation) {
        super(2, continuation);
        viewModel = onboardingViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DemoDataGenerator(viewModel, continuation);
    }

    @Override
    public final Object merge(Object obj, Object continuation) {
        // A new instance is built rather than this one reused, and its invokeSuspend runs to the
        // end before Unit is returned.
        DemoDataGenerator generator = (DemoDataGenerator) create(obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        generator.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(obj);
        viewModel.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        long historyDays = 400;
        RecordDao recordDao = (RecordDao) ServiceLocator.get(RecordDao.class);
        SettingsDao settingsDao = (SettingsDao) ServiceLocator.get(SettingsDao.class);
        ProductDao productDao = (ProductDao) ServiceLocator.get(ProductDao.class);
        AppInfoSource appInfoSource = (AppInfoSource) ServiceLocator.get(AppInfoSource.class);
        CloudConfig cloudConfig = (CloudConfig) ServiceLocator.get(CloudConfig.class);
        List samples = DemoData.APPS;
        // Everything is cleared first, so the generated rows never mix with rows that were already
        // stored.
        DataCleaner.clearAll(recordDao, settingsDao, productDao, appInfoSource, cloudConfig);
        // The window runs from millis, 400 days before now, to millis2, one day after now; both
        // loops walk backwards across it one day at a time.
        long millis = currentTimeMillis - TimeUnit.DAYS.toMillis(historyDays);
        long millis2 = TimeUnit.DAYS.toMillis(1L) + currentTimeMillis;
        MultiActionLambda multiActionLambda = new MultiActionLambda(7, viewModel);
        // The in-app product is written before the day loop starts, so it already exists when the
        // first day is passed to approvalTimeAction.
        DemoData.addProduct(appInfoSource, AdNetwork.EARNINGS_REPORT, System.currentTimeMillis(), productDao, ProductType.INAPP, "In app purchase", "sku_platinum_edition");
        multiActionLambda.transform(new ProgressInfo("Generating Play Store demo data..."));
        ApprovalTimeAction approvalTimeAction = new ApprovalTimeAction(multiActionLambda, productDao, recordDao, 9);
        long millis3 = TimeUnit.DAYS.toMillis(1L);
        long day = millis2;
        // With now as N, the days N+1d, N, N-1d and so on down to N-399d are passed in, 401 calls
        // in all; at N-399d the previous day equals millis and the loop moves on to the AdSense
        // phase.
        while (true) {
            approvalTimeAction.transform(day);
            long previousDay = day - millis3;
            if (previousDay <= millis) {
                multiActionLambda.transform(new ProgressInfo(""));
                DemoData.addProduct(appInfoSource, AdNetwork.ADSENSE, System.currentTimeMillis(), productDao, ProductType.AD_UNIT, "Ad unit", null);
                multiActionLambda.transform(new ProgressInfo("Generating AdSense demo data..."));
                ApprovalTimeAction approvalTimeAction2 = new ApprovalTimeAction(multiActionLambda, productDao, settingsDao, 8);
                long millis4 = TimeUnit.DAYS.toMillis(1L);
                long adSenseDay = millis2;
                // Covers the same 401 days as the Play Store loop: each day is passed in first,
                // then decremented, and the loop stops once the day reaches millis.
                while (true) {
                    approvalTimeAction2.transform(adSenseDay);
                    adSenseDay -= millis4;
                    if (adSenseDay <= millis) {
                        multiActionLambda.transform(new ProgressInfo(""));
                        AppConstants appConstants = AppConstants.INSTANCE;
                        // This key gets 1 here, and SaveLoginCoroutine writes 2 to the same key
                        // after a login; the defaults map and SharedPreferences are both updated
                        // so they agree.
                        String key = (String) AppConstants.keyNames.get(2131952045);
                        i1_2.n(key);
                        AppConstants.defaults.put(2131952045, 1);
                        SharedPreferences preferences = AppConstants.sharedPreferencesInstance;
                        // If the preferences were never set, the run ends with an exception here,
                        // before loading is posted false.
                        if (preferences == null) {
                            i1_2.m0("sharedPreferencesInstance");
                            throw null;
                        }
                        preferences.edit().putInt(key, 1).apply();
                        AppConstants.putBoolean2(2131952049, true);
                        // EUR goes under the same key that SaveLoginCoroutine fills from
                        // accountsError.
                        AppConstants.putString2("EUR", 2131952053);
                        // postValue is used because OnboardingViewModel launches this on the IO
                        // dispatcher, off the main thread.
                        viewModel.loading.postValue(false);
                        return Unit.INSTANCE;
                    }
                }
            } else {
                day = previousDay;
            }
        }
    }
}
