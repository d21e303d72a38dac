package app.time;

/**
 * Stand-in: a library's clock interface (the shape of transport-runtime's Clock.getTime) under the
 * name and member name that the app's copy of its system clocks implements.
 */
public interface TimeSource {
    long currentTime();
}
