/*
 * Serializable chart span with start and end timestamps, top and bottom axis settings and a
 * single-day flag.
 */
package app.filter;

import java.io.Serializable;

import app.reports.charts.ChartConfig;

public interface ChartRange extends Serializable {

    ChartConfig getBottomAxisConfig();

    long fromTimeStamp();

    ChartConfig getTopAxisConfig();

    long toTimeStamp();

    boolean isSingleDay();

}
