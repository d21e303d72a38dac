/*
 * Wraps another AnalyticsApi and forwards every call to it unchanged, passing arguments straight
 * through and returning the delegate's results as they are. No method adds checks, caching or
 * threading, so null handling, thread rules and timeouts are whatever the delegate does.
 */
package analytics.bridge;

import android.os.Bundle;

import measurement.AnalyticsApi;

import java.util.List;
import java.util.Map;

public final class DelegatingAnalytics extends AnalyticsBase {
    /**
     * Set once by the constructor and never null-checked; a null delegate makes each forwarded
     * call throw NullPointerException.
     */
    public final AnalyticsApi delegate;

    public DelegatingAnalytics(AnalyticsApi delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void setCurrentScreen(String str) {
        delegate.setCurrentScreen(str);
    }

    @Override
    public final void logEvent(String str, String str2, Bundle bundle) {
        delegate.logEvent(str, str2, bundle);
    }

    @Override
    public final List getConditionalUserProperties(String str, String str2) {
        return delegate.getConditionalUserProperties(str, str2);
    }

    @Override
    public final String getAppInstanceId() {
        return delegate.getAppInstanceId();
    }

    @Override
    public final long generateEventId() {
        return delegate.generateEventId();
    }

    @Override
    public final String getAppName() {
        return delegate.getAppName();
    }

    @Override
    public final Map getUserProperties(String str, String str2, boolean includeInternal) {
        return delegate.getUserProperties(str, str2, includeInternal);
    }

    @Override
    public final String getCurrentScreenName() {
        return delegate.getCurrentScreenName();
    }

    @Override
    public final void setUserProperty(String str, String str2, Bundle bundle) {
        delegate.setUserProperty(str, str2, bundle);
    }

    @Override
    public final void setConditionalUserProperty(Bundle bundle) {
        delegate.setConditionalUserProperty(bundle);
    }

    @Override
    public final String getGmpAppId() {
        return delegate.getGmpAppId();
    }

    @Override
    public final int getMaxUserProperties(String str) {
        return delegate.getMaxUserProperties(str);
    }

    @Override
    public final void endCurrentScreen(String str) {
        delegate.endCurrentScreen(str);
    }
}
