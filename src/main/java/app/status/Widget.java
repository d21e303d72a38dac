package app.status;

/**
 * The status that StatusComparable compares by.
 */
public enum Widget {
    /**
     * The only status there is.
     */
    ERROR
}
