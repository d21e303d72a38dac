/*
 * Enum with three states: not computed, computing, and recursion detected.
 */
package app.lazy;

public enum ComputationState {
    NOT_COMPUTED,
    COMPUTING,
    RECURSION_WAS_DETECTED
}
