package dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import entity.ExchangeRate;
import entity.ExchangeRateKey;

/**
 * Room DAO of the ExchangeRate table, in the form Room generates for a DAO implementation. A rate
 * says how many units of the "to" currency one unit of the "from" currency was worth on a day.
 */
public final class ReportFileDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter<ExchangeRate> insertionAdapter;

    public ReportFileDao(RoomDatabase database) {
        this.database = database;
        // A rate downloaded again for the same pair and day replaces the stored one.
        this.insertionAdapter = new EntityInsertionAdapter<ExchangeRate>(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `ExchangeRate` (`fromCurrencyId`,`toCurrencyId`,`date`,`value`) VALUES (?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, ExchangeRate rate) {
                ExchangeRateKey key = rate.getKey();
                statement.bindString(1, key.getFromCurrencyId());
                statement.bindString(2, key.getToCurrencyId());
                // Dates are text. MAX(date) and ORDER BY date follow day order only while every
                // date is zero-padded yyyy-MM-dd.
                statement.bindString(3, key.getDate());
                statement.bindDouble(4, rate.getValue());
            }
        };
    }

    public void insert(ExchangeRate rate) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(rate);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** The day ("yyyy-MM-dd") of the newest stored rates, or null when none are stored. */
    public String latestExchangeRateDate() {
        // An empty table still gives one NULL row, which becomes null below.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT MAX(date) FROM ExchangeRate", 0);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : null;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /** The newest stored rate from one currency to another, or null when there is none. */
    public ExchangeRate getExchangeRate(String fromCurrencyId, String toCurrencyId) {
        // Only this exact pair is looked up. A rate from the other currency back is not used, and
        // the newest pair can be older than latestExchangeRateDate.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ExchangeRate WHERE fromCurrencyId = ? AND toCurrencyId = ? ORDER BY date DESC LIMIT 1", 2);
        query.bindString(1, fromCurrencyId);
        query.bindString(2, toCurrencyId);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // No stored rate for the pair gives null, not an exception.
            if (!cursor.moveToFirst()) {
                return null;
            }
            ExchangeRateKey key = new ExchangeRateKey(
                    cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "fromCurrencyId")),
                    cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "toCurrencyId")),
                    cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "date")));
            return new ExchangeRate(key, cursor.getDouble(CursorUtil.getColumnIndexOrThrow(cursor, "value")));
        } finally {
            cursor.close();
            query.release();
        }
    }
}
