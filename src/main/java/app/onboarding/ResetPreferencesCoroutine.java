/*
 * Coroutine body that wipes stored app data, resets a group of preferences and then reports
 * completion through the view model's loading LiveData. It clears records, settings, products, app
 * info and cloud config through DataCleaner, using DAOs fetched from ServiceLocator. It then
 * writes 0 for one preference key and false for four flags, all in one pass with no suspension
 * points.
 */
package app.onboarding;

import android.content.SharedPreferences;

import cleanup.DataCleaner;
import dao.AppInfoSource;
import dao.CloudConfig;
import dao.ProductDao;
import dao.RecordDao;
import dao.SettingsDao;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.settings2.AppConstants;
import app.util.ServiceLocator;

import com.google.android.gms.internal.play_billing.i1_2;

import java.util.List;

public final class ResetPreferencesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DeleteAllDataViewModel viewModel;

    public ResetPreferencesCoroutine(DeleteAllDataViewModel deleteAllDataViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = deleteAllDataViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResetPreferencesCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance bound to the same view model and runs its body with
        // Unit, returning Unit rather than the body's result.
        ResetPreferencesCoroutine resetPreferencesCoroutine = (ResetPreferencesCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        resetPreferencesCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        DeleteAllDataViewModel deleteAllDataViewModel = this.viewModel;
        // Data is cleared before any preference is touched, so an exception here propagates with
        // preferences unchanged and loading still true.
        DataCleaner.clearAll((RecordDao) ServiceLocator.get(RecordDao.class), (SettingsDao) ServiceLocator.get(SettingsDao.class), (ProductDao) ServiceLocator.get(ProductDao.class), (AppInfoSource) ServiceLocator.get(AppInfoSource.class), (CloudConfig) ServiceLocator.get(CloudConfig.class));
        AppConstants appConstants = AppConstants.INSTANCE;
        String invoke = (String) AppConstants.keyNames.get(2131952045);
        i1_2.n(invoke);
        // The in-memory default for this key is set to 0 before the stored value is written, so
        // both hold 0 afterwards.
        AppConstants.defaults.put(2131952045, 0);
        SharedPreferences sharedPreferences = AppConstants.sharedPreferencesInstance;
        // sharedPreferencesInstance must be set before this runs; when it is null, the body ends
        // by throwing after the data and the default have already been reset, and loading stays
        // true.
        if (sharedPreferences != null) {
            sharedPreferences.edit().putInt(invoke, 0).apply();
            AppConstants.putBoolean2(2131952047, false);
            AppConstants.putBoolean2(2131952046, false);
            AppConstants.putBoolean2(2131952048, false);
            AppConstants.putBoolean2(2131952049, false);
            // postValue is used because the body is started on the IO dispatcher, off the main
            // thread.
            deleteAllDataViewModel.loading.postValue(Boolean.FALSE);
            return Unit.INSTANCE;
        }
        i1_2.m0("sharedPreferencesInstance");
        throw null;
    }
}
