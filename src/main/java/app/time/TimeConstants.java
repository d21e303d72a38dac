/*
 * Holds shared default Interval and Schedule instances, built once when the class loads.
 */
package app.time;

import app.interval.Interval;
import app.schedule.Schedule;

public abstract class TimeConstants {
    public static final Interval defaultInterval = new Interval(18, null);
    public static final Schedule defaultSchedule = new Schedule(19);
}
