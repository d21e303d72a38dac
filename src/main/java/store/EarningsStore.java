package store;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What one AdMob batch collects before it writes: each app with its ad-unit product, by package
 * (a Pair of Application and Product), and the stored products, by package and type.
 */
public final class EarningsStore {
    /**
     * LinkedHashMap: iteration gives entries in the order they were first put.
     */
    public final Map earnings = new LinkedHashMap();
    public final Map products = new LinkedHashMap();
}
