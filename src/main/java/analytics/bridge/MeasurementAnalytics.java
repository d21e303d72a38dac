/*
 * Implements AnalyticsApi on top of a MeasurementRuntime and its AnalyticsService, which the
 * constructor verifies once. Writes go straight to the service with a timestamp taken here, and
 * screen start and end go to the runtime's ScreenReporter with an elapsed-realtime timestamp. The
 * two property reads hand a task to the runtime's WorkScheduler with a 5000 ms limit and read the
 * answer from an AtomicReference. They refuse to run on the analytics worker thread or the main
 * thread. Session reads come from the SessionTracker's current SessionInfo.
 */
package analytics.bridge;

import threading.ThreadChecks;

import tasks.ConditionalPropertiesTask;

import android.os.Bundle;
import android.os.SystemClock;

import collection.SizedMap;

import com.google.android.gms.internal.ads.dL;

import measurement.AnalyticsService;
import measurement.MeasurementLog;
import measurement.MeasurementRuntime;
import measurement.MeasurementUtils;
import measurement.ScreenReporter;
import measurement.SessionInfo;
import measurement.SessionTracker;
import measurement.UserProperty;
import measurement.WorkScheduler;

import time.SystemTimeSource;

import validation.Checks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public final class MeasurementAnalytics extends AnalyticsBase {
    public final MeasurementRuntime measurement;
    public final AnalyticsService analyticsService;

    public MeasurementAnalytics(MeasurementRuntime runtime) {
        // Null is rejected first, and the runtime's service is verified before it is cached for
        // the property and session methods.
        Checks.checkNotNull(runtime);
        measurement = runtime;
        AnalyticsService service = runtime.analyticsService;
        MeasurementRuntime.verifyComponent(service);
        analyticsService = service;
    }

    @Override
    public final void setCurrentScreen(String str) {
        MeasurementRuntime runtime = measurement;
        ScreenReporter reporter = runtime.getScreenReporter();
        // getClass() here only throws NullPointerException when the clock is null; the timestamp
        // comes from SystemClock.elapsedRealtime(), which counts from boot and ignores wall-clock
        // changes.
        runtime.clock.getClass();
        reporter.startScreen(SystemClock.elapsedRealtime(), str);
    }

    @Override
    public final void logEvent(String str, String str2, Bundle bundle) {
        MeasurementRuntime runtime = measurement;
        // Reads the service from the runtime on each call and verifies it again, instead of using
        // the cached analyticsService field.
        AnalyticsService service = runtime.analyticsService;
        MeasurementRuntime.verifyComponent(service);
        service.recordEvent(str, str2, bundle);
    }

    @Override
    public final List getConditionalUserProperties(String str, String str2) {
        AnalyticsService service = analyticsService;
        ArrayList arrayList;
        // The worker-thread check comes first; on the worker or the main thread nothing is
        // scheduled, an error is logged and an empty list is returned.
        if (service.getWorker().isWorkerThread()) {
            service.getLog().error.log("Cannot get conditional user properties from analytics worker thread");
            arrayList = new ArrayList(0);
        } else if (ThreadChecks.isMainThread()) {
            service.getLog().error.log("Cannot get conditional user properties from main thread");
            arrayList = new ArrayList(0);
        } else {
            AtomicReference atomicReference = new AtomicReference();
            MeasurementRuntime runtime = (MeasurementRuntime) service.runtime;
            WorkScheduler scheduler = runtime.scheduler;
            MeasurementRuntime.verifyScheduler(scheduler);
            // The task receives the same AtomicReference; if it still holds null once runAndWait
            // returns, the call is logged as a timeout.
            scheduler.runAndWait(atomicReference, 5000L, "get conditional user properties", new ConditionalPropertiesTask(service, atomicReference, str, str2));
            List list = (List) atomicReference.get();
            if (list == null) {
                service.getLog().error.logWithArg(null, "Timed out waiting for get conditional user properties");
                arrayList = new ArrayList();
            } else {
                arrayList = MeasurementUtils.convertConditionalProperties(list);
            }
        }
        return arrayList;
    }

    @Override
    public final String getAppInstanceId() {
        SessionTracker tracker = ((MeasurementRuntime) analyticsService.runtime).sessionTracker;
        MeasurementRuntime.verifyComponent(tracker);
        // Null when no session is current; nothing waits for one to start.
        SessionInfo session = tracker.current;
        if (session != null) {
            return session.instanceId;
        }
        return null;
    }

    @Override
    public final long generateEventId() {
        MeasurementRuntime runtime = measurement;
        MeasurementUtils utils = runtime.utils;
        MeasurementRuntime.verifyUtils(utils);
        return utils.nextEventId();
    }

    @Override
    public final String getAppName() {
        SessionTracker tracker = ((MeasurementRuntime) analyticsService.runtime).sessionTracker;
        MeasurementRuntime.verifyComponent(tracker);
        SessionInfo session = tracker.current;
        if (session != null) {
            // Reads the same current session as getAppInstanceId, so both return null when no
            // session is current.
            return session.name;
        }
        return null;
    }

    @Override
    public final Map getUserProperties(String str, String str2, boolean includeInternal) {
        AnalyticsService service = analyticsService;
        MeasurementLog log;
        String message;
        // A worker-thread call falls through to the log after the else block, while a main-thread
        // call logs and returns inside it; both yield an empty map.
        if (service.getWorker().isWorkerThread()) {
            log = service.getLog();
            message = "Cannot get user properties from analytics worker thread";
        } else {
            if (ThreadChecks.isMainThread()) {
                service.getLog().error.log("Cannot get user properties from main thread");
                return Collections.emptyMap();
            }
            AtomicReference atomicReference = new AtomicReference();
            MeasurementRuntime runtime = (MeasurementRuntime) service.runtime;
            WorkScheduler scheduler = runtime.scheduler;
            MeasurementRuntime.verifyScheduler(scheduler);
            scheduler.runAndWait(atomicReference, 5000L, "get user properties", new dL(service, atomicReference, str, str2, includeInternal));
            List list = (List) atomicReference.get();
            if (list == null) {
                MeasurementLog timeoutLog = service.getLog();
                // Boxed so that includeInternal can be passed as the log argument.
                Boolean valueOf = includeInternal;
                timeoutLog.error.logWithArg(valueOf, "Timed out waiting for handle get user properties, includeInternal");
                return Collections.emptyMap();
            }
            // Sized to the list length, but properties whose getValue() is null are left out;
            // three properties with one null value give two entries.
            SizedMap properties = new SizedMap(list.size());
            for (UserProperty property : (List<UserProperty>) list) {
                Object value = property.getValue();
                if (value != null) {
                    properties.put(property.name, value);
                }
            }
            return properties;
        }
        log.error.log(message);
        return Collections.emptyMap();
    }

    @Override
    public final String getCurrentScreenName() {
        // Casts the service's cachedValue to String, so a non-String value would throw
        // ClassCastException.
        return (String) analyticsService.cachedValue.get();
    }

    @Override
    public final void setUserProperty(String str, String str2, Bundle bundle) {
        AnalyticsService service = analyticsService;
        ((SystemTimeSource) service.getClock()).getClass();
        // The clock is only null-checked by getClass(); the time passed is
        // System.currentTimeMillis(), along with two true flags that the service receives as
        // given.
        service.recordUserProperty(str, str2, bundle, true, true, System.currentTimeMillis());
    }

    @Override
    public final void setConditionalUserProperty(Bundle bundle) {
        AnalyticsService service = analyticsService;
        ((SystemTimeSource) service.getClock()).getClass();
        service.recordConditionalProperty(bundle, System.currentTimeMillis());
    }

    @Override
    public final String getGmpAppId() {
        return (String) analyticsService.cachedValue.get();
    }

    @Override
    public final int getMaxUserProperties(String str) {
        // The name must be non-empty, yet the answer is the constant 25 for any name that passes.
        Checks.checkNotEmpty(str);
        return 25;
    }

    @Override
    public final void endCurrentScreen(String str) {
        MeasurementRuntime runtime = measurement;
        ScreenReporter reporter = runtime.getScreenReporter();
        // Uses the same clock check and elapsed-realtime base as setCurrentScreen, so start and
        // end times share one time scale.
        runtime.clock.getClass();
        reporter.endScreen(SystemClock.elapsedRealtime(), str);
    }
}
