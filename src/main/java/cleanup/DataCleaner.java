package cleanup;

import dao.AppInfoSource;
import dao.CloudConfig;
import dao.ProductDao;
import dao.RecordDao;
import dao.SettingsDao;

/**
 * Empties the app's tables: records, AdSense earnings, products, applications and report files.
 */
public final class DataCleaner {
    private DataCleaner() {
    }

    /**
     * Each deleteAll commits in its own transaction, so a failure part way leaves the tables
     * before it already emptied.
     */
    public static void clearAll(RecordDao recordDao, SettingsDao settingsDao, ProductDao productDao, AppInfoSource appInfoSource, CloudConfig cloudConfig) {
        recordDao.deleteAll();
        settingsDao.deleteAll();
        productDao.deleteAll();
        appInfoSource.deleteAll();
        cloudConfig.deleteAll();
    }
}
