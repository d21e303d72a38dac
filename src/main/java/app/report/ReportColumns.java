/*
 * Lists the report column names whose values RowImporter masks before logging a failed row.
 */
package app.report;

import kotlin.collections.SetsKt;

import java.util.Set;

public abstract class ReportColumns {
    public static final Set sensitiveColumns =
            SetsKt.setOf(new String[] { "Product Title", "Product ID", "Product id", "Order Number" });
}
