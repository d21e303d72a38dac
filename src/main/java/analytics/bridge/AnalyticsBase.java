/*
 * Abstract AnalyticsApi base with no members of its own; both bridge classes extend it.
 */
package analytics.bridge;

import measurement.AnalyticsApi;

public abstract class AnalyticsBase implements AnalyticsApi {
}
