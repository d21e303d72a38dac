package app.schedule;

/**
 * A default of TimeConstants, named by its id.
 */
public final class Schedule {
    /**
     * Which default of TimeConstants this instance names.
     */
    public final int id;

    public Schedule(int id) {
        this.id = id;
    }
}
