package store

import app.billing3.Application
import app.billing3.Product
import model.ProductType

/**
 * What one AdMob batch collects before it writes: each app with its ad-unit product, by package,
 * and the stored products, by package and type.
 */
class EarningsStore {
    @JvmField val earnings = LinkedHashMap<String, Pair<Application, Product>>()
    @JvmField val products = LinkedHashMap<Pair<String, ProductType>, Product>()
}
