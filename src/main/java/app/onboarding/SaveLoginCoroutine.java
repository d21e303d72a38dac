/*
 * Finishes a login for one LoginProvider and reports the outcome through two LiveData values. The
 * $email string decides the branch. Null or blank counts as success: the token, provider flags and
 * account data are stored and an analytics event is logged. Any other text counts as an error
 * message: it is posted to $errorMessage and the provider is disabled. invokeSuspend has no
 * suspension point, so merge runs the whole flow in one call.
 */
package app.onboarding;

import android.content.SharedPreferences;

import analytics.Analytics;
import androidx.core.os.BundleKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import app.function.Merger;
import kotlin.Pair;
import kotlin.Unit;
import app.settings2.AppConstants;
import kotlin.text.StringsKt;

import com.google.android.gms.internal.play_billing.i1_2;

public final class SaveLoginCoroutine extends SuspendLambda implements Merger {
    public final String $email;
    public final androidx.lifecycle.MutableLiveData $errorMessage;
    public final LoginProvider $mode;
    public final androidx.lifecycle.MutableLiveData $successResult;
    public final String $token;
    public final OnboardingViewModel2 this$0;

    public SaveLoginCoroutine(String str, LoginProvider loginProvider, String str2, OnboardingViewModel2 onboardingViewModel2, androidx.lifecycle.MutableLiveData errorMessage, androidx.lifecycle.MutableLiveData successResult, Continuation continuation) {
        super(2, continuation);
        this.$email = str;
        this.$mode = loginProvider;
        this.$token = str2;
        this.this$0 = onboardingViewModel2;
        this.$errorMessage = errorMessage;
        this.$successResult = successResult;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveLoginCoroutine(this.$email, this.$mode, this.$token, this.this$0, this.$errorMessage, this.$successResult, continuation);
    }

    @Override
    public final Object merge(Object obj, Object continuation) {
        SaveLoginCoroutine coroutine = (SaveLoginCoroutine) create(obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean success;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(obj);
        String str = this.$email;
        // Example: null or "  " gives success true, while "Access denied" gives false and is
        // passed on unchanged as the error.
        if (str == null || StringsKt.isBlank(str)) {
            success = true;
        } else {
            success = false;
        }
        LoginProvider loginProvider = this.$mode;
        if (success) {
            AppConstants appConstants = AppConstants.INSTANCE;
            // The token and enabled flag are written before accountsError is checked, so they stay
            // stored even when that check throws below.
            AppConstants.putString2(this.$token, loginProvider.accountKeyResId);
            AppConstants.putBoolean2(loginProvider.enabledKeyResId, true);
            loginProvider.update((String) this.this$0.dataSourceError.getValue());
            String str2 = (String) this.this$0.accountsError.getValue();
            if (str2 != null) {
                // The accounts value goes under the same key that DemoDataGenerator sets to EUR,
                // and the key that DemoDataGenerator sets to 1 is set to 2 here, in both the
                // defaults map and SharedPreferences.
                AppConstants.putString2(str2, 2131952053);
                String key = (String) AppConstants.keyNames.get(2131952045);
                i1_2.n(key);
                AppConstants.defaults.put(2131952045, 2);
                SharedPreferences sharedPreferences = AppConstants.sharedPreferencesInstance;
                if (sharedPreferences != null) {
                    sharedPreferences.edit().putInt(key, 2).apply();
                    String name = loginProvider.name();
                    Analytics.logEvent("user_logged_in", BundleKt.bundleOf(new Pair("mode", name)));
                } else {
                    i1_2.m0("sharedPreferencesInstance");
                    throw null;
                }
            } else {
                // A null accountsError ends the run with this exception before $successResult is
                // posted, so that LiveData gets no value for this attempt.
                throw new IllegalArgumentException("Internal error".toString());
            }
        } else {
            AppConstants appConstants = AppConstants.INSTANCE;
            AppConstants.putBoolean2(loginProvider.enabledKeyResId, false);
            this.$errorMessage.postValue(str);
        }
        // Posted for both branches after their writes, so true arrives only once the settings and
        // the analytics call are done.
        this.$successResult.postValue(Boolean.valueOf(success));
        return Unit.INSTANCE;
    }
}
