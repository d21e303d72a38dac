package app.model;

/**
 * A holder of one value, which ValueFieldReference reads.
 */
public interface Wrapper {
    /**
     * The one value held; ValueFieldReference reads it through this.
     */
    Object getValue();
}
