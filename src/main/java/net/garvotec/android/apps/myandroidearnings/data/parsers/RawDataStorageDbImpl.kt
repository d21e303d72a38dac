package net.garvotec.android.apps.myandroidearnings.data.parsers

import dao.AppInfoSource
import dao.ProductDao
import dao.RecordDao

import androidx.annotation.Keep

import app.billing3.Application
import app.billing3.Product
import app.billing3.Record

import model.AdNetwork

import app.util.Logger
import app.util.ServiceLocator

/**
 * Stores raw data from files.
 */
@Keep
class RawDataStorageDbImpl : RawDataStorage() {

    /**
     * Deletes every record imported from the given file, so a file can be re-imported without
     * duplicating rows.
     */
    override fun removeAllRecordsForFile(fileName: String) {
        val recordDao = ServiceLocator.get(RecordDao::class.java)
        recordDao.deleteRecordsForFileName(fileName)
    }

    override
    fun store(record: Record, product: Product, application: Application) {

        val applicationDao: AppInfoSource = ServiceLocator.get(AppInfoSource::class.java)
        val recordDao: RecordDao = ServiceLocator.get(RecordDao::class.java)

        val productDao: ProductDao = ServiceLocator.get(ProductDao::class.java)

        // Any failure is logged with the record and product, then rethrown so the caller still
        // sees it.
        try {


            //find if the application info is already present in DB
            val existingApplication = applicationDao.findByPackageId(application.packageId)?.also {
                // we will replace application info only if it is newer than one in a database
                if (it.lastUpdatedOn < application.lastUpdatedOn) {
                    // Do not update data when they come from Adsense
                    if (application.source != AdNetwork.ADSENSE) {
                        // Existing application info is replaced only when the incoming copy is
                        // strictly newer and not from ADSENSE; equal or older timestamps leave the
                        // stored row unchanged.
                        applicationDao.update(application)
                    }
                }
            } ?: kotlin.run {
                // no application info stored in db
                applicationDao.insert(application)
            }


            // The application row is written first, then the record is stored with the id that the
            // product DAO returns for this product.
            val toStore = Record.withProductId(record, productDao.getId(product))
            recordDao.insert(toStore)
        } catch (e: Throwable) {
            Logger.e(e, "Error while storing record $record and $product")
            throw e
        }
    }
}
