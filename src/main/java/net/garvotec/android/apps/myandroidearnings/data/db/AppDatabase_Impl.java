package net.garvotec.android.apps.myandroidearnings.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dao.AppInfoSource;
import dao.CloudConfig;
import dao.ProductDao;
import dao.RecordDao;
import dao.ReportFileDao;
import dao.SettingsDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each accessor below creates its DAO once and caches it in a volatile field.
 */
public final class AppDatabase_Impl extends AppDatabase {
public volatile CloudConfig cloudConfig;

public volatile ProductDao productDao;

public volatile RecordDao recordDao;

public volatile ReportFileDao reportFileDao;

public volatile SettingsDao settingsDao;

public volatile AppInfoSource appInfoSource;

@Override
protected final InvalidationTracker createInvalidationTracker(){
    // The table names passed here are the ones whose changes this database tracks; a new table
    // must be added to this list too.
    return new InvalidationTracker(this,new HashMap(0),new HashMap(0),"EarningsFile","ExchangeRate","Record","AdSenseEarning","Product","Application");
}

@Override
protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfig){
    // The two hex strings are schema identity hashes checked against the stored database when it
    // is opened; change them only together with the schema.
    RoomOpenHelper callback=new RoomOpenHelper(databaseConfig,new RoomOpenHelper.Delegate(1){
        @Override
        public void createAllTables(SupportSQLiteDatabase db){
            db.execSQL("CREATE TABLE IF NOT EXISTS `EarningsFile` (`fileName` TEXT NOT NULL, `status` TEXT NOT NULL, `lastUpdate` INTEGER NOT NULL, PRIMARY KEY(`fileName`))");
            db.execSQL("CREATE TABLE IF NOT EXISTS `ExchangeRate` (`fromCurrencyId` TEXT NOT NULL, `toCurrencyId` TEXT NOT NULL, `date` TEXT NOT NULL, `value` REAL NOT NULL, PRIMARY KEY(`fromCurrencyId`, `toCurrencyId`, `date`))");
            db.execSQL("CREATE TABLE IF NOT EXISTS `Record` (`recordId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderId` TEXT NOT NULL, `transactionType` TEXT NOT NULL, `transactionTime` INTEGER NOT NULL, `productId` INTEGER NOT NULL, `buyersCountry` TEXT NOT NULL, `buyerCurrency` TEXT NOT NULL, `buyerValue` REAL NOT NULL, `sellerCurrency` TEXT NOT NULL, `sellerValue` REAL NOT NULL, `conversionRate` REAL NOT NULL, `source` TEXT NOT NULL, `file` TEXT NOT NULL)");
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_Record_transactionTime` ON `Record` (`transactionTime`)");
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_Record_file` ON `Record` (`file`)");
            db.execSQL("CREATE TABLE IF NOT EXISTS `AdSenseEarning` (`adSenseEarningId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productId` INTEGER NOT NULL, `timeStamp` INTEGER NOT NULL, `value` REAL NOT NULL, `currency` TEXT NOT NULL, `countryCode` TEXT NOT NULL)");
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_AdSenseEarning_timeStamp` ON `AdSenseEarning` (`timeStamp`)");
            db.execSQL("CREATE TABLE IF NOT EXISTS `Product` (`productId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `packageId` TEXT NOT NULL, `productTitle` TEXT NOT NULL, `sku` TEXT, `productType` TEXT NOT NULL)");
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_Product_packageId_productType_sku` ON `Product` (`packageId`, `productType`, `sku`)");
            db.execSQL("CREATE TABLE IF NOT EXISTS `Application` (`packageId` TEXT NOT NULL, `appName` TEXT NOT NULL, `lastUpdatedOn` INTEGER NOT NULL, `source` TEXT NOT NULL, PRIMARY KEY(`packageId`))");
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1f3121e8802611e67264b5e374526750')");
        }

        @Override
        public void dropAllTables(SupportSQLiteDatabase db){
            db.execSQL("DROP TABLE IF EXISTS `EarningsFile`");
            db.execSQL("DROP TABLE IF EXISTS `ExchangeRate`");
            db.execSQL("DROP TABLE IF EXISTS `Record`");
            db.execSQL("DROP TABLE IF EXISTS `AdSenseEarning`");
            db.execSQL("DROP TABLE IF EXISTS `Product`");
            db.execSQL("DROP TABLE IF EXISTS `Application`");
            List<? extends RoomDatabase.Callback> callbacks=mCallbacks;
            if(callbacks!=null){
                for(RoomDatabase.Callback roomCallback:callbacks){
                    roomCallback.onDestructiveMigration(db);
                }
            }
        }

        @Override
        public void onCreate(SupportSQLiteDatabase db){
            List<? extends RoomDatabase.Callback> callbacks=mCallbacks;
            if(callbacks!=null){
                for(RoomDatabase.Callback roomCallback:callbacks){
                    roomCallback.onCreate(db);
                }
            }
        }

        @Override
        public void onOpen(SupportSQLiteDatabase db){
            mDatabase=db;
            internalInitInvalidationTracker(db);
            List<? extends RoomDatabase.Callback> callbacks=mCallbacks;
            if(callbacks!=null){
                for(RoomDatabase.Callback roomCallback:callbacks){
                    roomCallback.onOpen(db);
                }
            }
        }

        @Override
        public void onPreMigrate(SupportSQLiteDatabase db){
            DBUtil.dropFtsSyncTriggers(db);
        }
    },"1f3121e8802611e67264b5e374526750","c8c74b1eb890126128ccad1d68f635d5");
    // The database name and the open callback are copied from the configuration before the helper
    // is built.
    SupportSQLiteOpenHelper.Configuration configuration=SupportSQLiteOpenHelper.Configuration.builder(databaseConfig.context)
            .name(databaseConfig.name)
            .callback(callback)
            .build();
    return databaseConfig.sqliteOpenHelperFactory.create(configuration);
}

@Override
public final List getAutoMigrations(Map autoMigrationSpecs){
    // No automatic migrations are supplied, so the list is always empty.
    return new ArrayList();
}

@Override
public final Set getRequiredAutoMigrationSpecs(){
    return new HashSet();
}

@Override
protected final Map getRequiredTypeConverters(){
    HashMap map=new HashMap();
    // Every DAO type is registered with no type converters; a new DAO needs an entry here.
    map.put(CloudConfig.class,Collections.emptyList());
    map.put(ProductDao.class,Collections.emptyList());
    map.put(RecordDao.class,Collections.emptyList());
    map.put(ReportFileDao.class,Collections.emptyList());
    map.put(SettingsDao.class,Collections.emptyList());
    map.put(AppInfoSource.class,Collections.emptyList());
    return map;
}

@Override
public final void clearAllTables(){
    super.assertNotMainThread();
    SupportSQLiteDatabase db=super.getOpenHelper().getWritableDatabase();
    try{
        super.beginTransaction();
        db.execSQL("DELETE FROM `EarningsFile`");
        db.execSQL("DELETE FROM `ExchangeRate`");
        db.execSQL("DELETE FROM `Record`");
        db.execSQL("DELETE FROM `AdSenseEarning`");
        db.execSQL("DELETE FROM `Product`");
        db.execSQL("DELETE FROM `Application`");
        super.setTransactionSuccessful();
    }finally{
        super.endTransaction();
        db.query("PRAGMA wal_checkpoint(FULL)").close();
        if(!db.inTransaction()){
            db.execSQL("VACUUM");
        }
    }
}

@Override
public final AppInfoSource getApplicationDao(){
    AppInfoSource avAppInfoSource;
    // The unlocked read is the fast path; the second null check inside the lock keeps two threads
    // from each creating an instance. The volatile field makes a published instance fully visible
    // to other threads.
    if(this.appInfoSource!=null){
        return this.appInfoSource;
    }
    synchronized(this){
        if(this.appInfoSource==null){
            this.appInfoSource=new AppInfoSource(this);
        }
        avAppInfoSource=this.appInfoSource;
    }
    return avAppInfoSource;
}

@Override
public final ProductDao getProductDao(){
    ProductDao productDao;
    if(this.productDao!=null){
        return this.productDao;
    }
    synchronized(this){
        if(this.productDao==null){
            this.productDao=new ProductDao(this);
        }
        productDao=this.productDao;
    }
    return productDao;
}

@Override
public final RecordDao getRecordDao(){
    RecordDao recordDao;
    if(this.recordDao!=null){
        return this.recordDao;
    }
    synchronized(this){
        if(this.recordDao==null){
            this.recordDao=new RecordDao(this);
        }
        recordDao=this.recordDao;
    }
    return recordDao;
}

@Override
public final ReportFileDao getReportFileDao(){
    ReportFileDao reportFileDao;
    if(this.reportFileDao!=null){
        return this.reportFileDao;
    }
    synchronized(this){
        if(this.reportFileDao==null){
            this.reportFileDao=new ReportFileDao(this);
        }
        reportFileDao=this.reportFileDao;
    }
    return reportFileDao;
}

@Override
public final SettingsDao getSettingsDao(){
    SettingsDao settingsDao;
    if(this.settingsDao!=null){
        return this.settingsDao;
    }
    synchronized(this){
        if(this.settingsDao==null){
            this.settingsDao=new SettingsDao(this);
        }
        settingsDao=this.settingsDao;
    }
    return settingsDao;
}

@Override
public final CloudConfig getSalesDao(){
    CloudConfig salesDao;
    // The field is named cloudConfig but it holds what getSalesDao returns; both names refer to
    // the same cached CloudConfig.
    if(this.cloudConfig!=null){
        return this.cloudConfig;
    }
    synchronized(this){
        if(this.cloudConfig==null){
            this.cloudConfig=new CloudConfig(this);
        }
        salesDao=this.cloudConfig;
    }
    return salesDao;
}
}
