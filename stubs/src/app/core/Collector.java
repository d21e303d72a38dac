package app.core;

/**
 * Stand-in: the measurement library's base of a collector of device facts, which the served jars
 * hold only under a shrunk name. It keeps its host; collect() gathers the facts.
 */
public abstract class Collector {
    public final MeasurementHost host;

    public Collector(MeasurementHost host) {
        this.host = host;
    }

    public abstract boolean collect();
}
