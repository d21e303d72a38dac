package measurement;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/**
 * Stand-in: the measurement library's internal analytics interface, which the served jars hold
 * only under a shrunk name. It holds the calls that analytics.bridge.DelegatingAnalytics forwards.
 */
public interface AnalyticsApi {
    void setCurrentScreen(String screenName);

    void logEvent(String origin, String name, Bundle params);

    List getConditionalUserProperties(String userPropertyName, String origin);

    String getAppInstanceId();

    long generateEventId();

    String getAppName();

    Map getUserProperties(String origin, String propertyNamePrefix, boolean includeInternal);

    String getCurrentScreenName();

    void setUserProperty(String origin, String name, Bundle value);

    void setConditionalUserProperty(Bundle property);

    String getGmpAppId();

    int getMaxUserProperties(String origin);

    void endCurrentScreen(String screenName);
}
