package app.report;

import app.collections.Sets;

import java.util.Set;

/**
 * Column names whose values are masked before a failing row is logged.
 */
public abstract class ReportColumns {
    public static final Set sensitiveColumns =
            Sets.of(new String[] { "Product Title", "Product ID", "Product id", "Order Number" });
}
