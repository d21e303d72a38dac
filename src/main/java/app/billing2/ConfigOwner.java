package app.billing2;

/**
 * The owner that a ConfigBuilder names and its Config copies.
 */
public interface ConfigOwner {
}
