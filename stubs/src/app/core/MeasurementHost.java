package app.core;

/**
 * Stand-in: the measurement library's host of its collectors, which the served jars hold only
 * under a shrunk name; DeviceContext only hands it to its base.
 */
public interface MeasurementHost {
}
