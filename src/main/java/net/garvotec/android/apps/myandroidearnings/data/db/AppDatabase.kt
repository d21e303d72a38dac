/*
 * Defines the app's Room database type as an abstract RoomDatabase with six abstract accessor
 * properties, for records, report files, products, applications, settings and sales, plus the
 * database file name.
 */
package net.garvotec.android.apps.myandroidearnings.data.db

import dao.AppInfoSource
import dao.CloudConfig
import dao.ProductDao
import dao.RecordDao
import dao.ReportFileDao
import dao.SettingsDao

import androidx.room.RoomDatabase

abstract class AppDatabase : RoomDatabase() {

    abstract val recordDao: RecordDao

    abstract val reportFileDao: ReportFileDao

    abstract val productDao: ProductDao

    abstract val applicationDao: AppInfoSource

    abstract val settingsDao: SettingsDao

    abstract val salesDao: CloudConfig

    companion object {
        /** File name of the database in the app's databases folder. */
        const val NAME_DATABASE = "myandroidearnings.db"
    }
}
