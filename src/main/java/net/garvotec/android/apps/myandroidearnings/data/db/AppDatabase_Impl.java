package net.garvotec.android.apps.myandroidearnings.data.db;

import D0.c_2;
import D0.e_2;

import N0.D_2;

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

import x7.n_2;

import z0.F_2;
import z0.f_2;
import z0.q_2;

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
public final q_2 d(){
    // The table names passed here are the ones whose changes this database tracks; a new table
    // must be added to this list too.
    return new q_2(this,new HashMap(0),new HashMap(0),"EarningsFile","ExchangeRate","Record","AdSenseEarning","Product","Application");
}

@Override
public final e_2 e(f_2 databaseConfig){
    // The two hex strings are schema identity hashes checked against the stored database when it
    // is opened; change them only together with the schema.
    F_2 callback=new F_2(databaseConfig,new D_2(this,1,1),"1f3121e8802611e67264b5e374526750","c8c74b1eb890126128ccad1d68f635d5");
    c_2 builderT=n_2.t(databaseConfig.a);
    // The database name and the open callback are copied from the configuration before the helper
    // is built.
    builderT.b=databaseConfig.b;
    builderT.c=callback;
    return databaseConfig.c.a(builderT.a());
}

@Override
public final List f(LinkedHashMap linkedHashMap){
    // No automatic migrations are supplied, so the list is always empty.
    return new ArrayList();
}

@Override
public final Set h(){
    return new HashSet();
}

@Override
public final Map i(){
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
