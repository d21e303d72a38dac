package app.demo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.billing3.Application;
import dao.AppInfoSource;
import dao.ProductDao;
import model.AdNetwork;
import model.ProductType;

/**
 * The demo data's apps and buyers' countries, and the registration of the demo apps and their
 * products.
 */
public final class DemoData {
    public static final List<DemoApp> APPS = Arrays.asList(
            new DemoApp("com.example.demo.notes", "Demo Notes", 3, 1.99),
            new DemoApp("com.example.demo.weather", "Demo Weather", 2, 0.99),
            new DemoApp("com.example.demo.puzzle", "Demo Puzzle", 1, 2.99));

    /**
     * This is a mutable ArrayList, unlike APPS, which Arrays.asList makes fixed in size.
     */
    public static final ArrayList<String> COUNTRIES = new ArrayList<>(Arrays.asList("US", "DE", "GB", "FR", "IN", "BR", "JP", "CZ"));

    private DemoData() {
    }

    /** Registers each demo app (from source, updated at time) and its product of the given kind. */
    public static void addProduct(AppInfoSource appInfoSource, AdNetwork source, long time, ProductDao productDao, ProductType productType, String title, String sku) {
        for (DemoApp app : APPS) {
            // An app already present is kept as it is, so repeat calls add no duplicate apps; the
            // product still goes through findOrCreate each time.
            if (appInfoSource.findByPackageId(app.appId) == null) {
                appInfoSource.insert(new Application(app.appId, app.name, time, source));
            }
            productDao.findOrCreate(app.appId, productType, title, sku);
        }
    }
}
