/*
 * Holds the product IDs to query, as a list built from the arguments, with the type fixed to
 * "subs".
 */
package app.billing;

import kotlin.collections.ArraysKt;

import java.util.List;

public final class SkuQuery {
    public final String productType = "subs";
    public final List<String> skus;

    public SkuQuery(String... strArr) {
        List<String> list = ArraysKt.toList(strArr);
        this.skus = list;
    }
}
