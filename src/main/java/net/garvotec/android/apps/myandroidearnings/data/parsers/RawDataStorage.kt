package net.garvotec.android.apps.myandroidearnings.data.parsers

import androidx.annotation.Keep

import app.billing3.Application
import app.billing3.Product
import app.billing3.Record

@Keep
abstract class RawDataStorage {

    /**
     * Persists one parsed record together with the product and application it belongs to.
     */
    abstract fun store(record: Record, product: Product, application: Application)

    abstract fun removeAllRecordsForFile(fileName: String)

    companion object {

        // Value used for a product that has no assigned id.
        const val PRODUCT_ID_UNDEFINED = 0L
    }
}
