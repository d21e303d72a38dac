package app.demo;

/**
 * One made-up app of the demo data: package id, name, how many sales and ad earnings it makes
 * (popularity) and the price of its in-app purchase in EUR.
 */
public final class DemoApp {
    public final String appId;
    public final String name;
    /**
     * Higher means more; the demo apps use 3, 2 and 1.
     */
    public final double popularity;
    public final double price;

    public DemoApp(String appId, String name, double popularity, double price) {
        this.appId = appId;
        this.name = name;
        this.popularity = popularity;
        this.price = price;
    }
}
