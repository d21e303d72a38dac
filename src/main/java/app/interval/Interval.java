package app.interval;

/**
 * A default of TimeConstants: its id and the value it carries.
 */
public final class Interval {
    public final int id;
    public final Object value;

    public Interval(int id, Object value) {
        this.id = id;
        this.value = value;
    }
}
