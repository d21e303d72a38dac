package app.billing;

import b4.l_2;

import java.util.List;

/**
 * Query for subscription products only; productType is always "subs".
 */
public final class SkuQuery {
    public final String productType = "subs";
    public final List<String> skus;

    public SkuQuery(String... strArr) {
        List<String> list = l_2.E0(strArr);
        this.skus = list;
    }
}
