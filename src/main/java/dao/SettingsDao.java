package dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.billing3.AdSenseEarning;

/**
 * Room DAO of the AdSenseEarning table (AdMob earnings per product, day and country), in the form
 * Room generates for a DAO implementation. The AdMob sync runs deleteRangeStatement itself (start
 * and end time stamps, both inclusive) before it inserts a range again; reports read the table
 * through database directly.
 */
public final class SettingsDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter<AdSenseEarning> insertionAdapter;

    public final SharedSQLiteStatement deleteRangeStatement;

    public final SharedSQLiteStatement deleteAllStatement;

    public SettingsDao(RoomDatabase database) {
        this.database = database;
        // An earning id of 0 is bound as null, so SQLite assigns the next id.
        this.insertionAdapter = new EntityInsertionAdapter<AdSenseEarning>(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR ABORT INTO `AdSenseEarning` (`adSenseEarningId`,`productId`,`timeStamp`,`value`,`currency`,`countryCode`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, AdSenseEarning earning) {
                statement.bindLong(1, earning.adSenseEarningId);
                statement.bindLong(2, earning.productId);
                statement.bindLong(3, earning.timeStamp);
                statement.bindDouble(4, earning.value);
                // Each row keeps its own currency; nothing is converted on insert.
                statement.bindString(5, earning.currency);
                statement.bindString(6, earning.countryCode);
            }
        };
        // The caller acquires the statement and binds 1 as the start and 2 as the end. It runs it
        // in a transaction and releases it.
        this.deleteRangeStatement = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                // Both ends are inclusive, and the test is on timeStamp alone, across every
                // product and country.
                return "DELETE FROM AdSenseEarning WHERE timeStamp >= ? AND timeStamp <= ?";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM AdSenseEarning";
            }
        };
    }

    public void insert(AdSenseEarning earning) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(earning);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void deleteAll() {
        database.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in the outer finally, even when the delete
        // throws.
        SupportSQLiteStatement statement = deleteAllStatement.acquire();
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            deleteAllStatement.release(statement);
        }
    }
}
