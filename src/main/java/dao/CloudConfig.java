/*
 * Keeps a status and a time stamp for each file name. updateFileStatus stamps the current time and
 * inserts with OR REPLACE, and config reads every row back. getLastUpdateTime takes the newest
 * stamp among PROCESSED rows. Statuses are stored by enum name and read back with
 * FileStatus.valueOf.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import entity.EarningsFile;

import java.util.ArrayList;
import java.util.List;

import model.FileStatus;

/**
 * Room DAO of the EarningsFile table, in the form Room generates for a DAO implementation: the
 * processing status of each cloud storage report file and AdMob range by name, and when it was
 * last set.
 */
public final class CloudConfig {
    /**
     * Shared by every method; each call first asserts that no suspending transaction is running.
     */
    public final RoomDatabase database;

    public final EntityInsertionAdapter<EarningsFile> insertionAdapter;

    public final SharedSQLiteStatement deleteAllStatement;

    public CloudConfig(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<EarningsFile>(database) {
            @Override
            protected String createQuery() {
                // OR REPLACE means a new row that conflicts with a stored one on a unique key
                // replaces it rather than failing.
                return "INSERT OR REPLACE INTO `EarningsFile` (`fileName`,`status`,`lastUpdate`) VALUES (?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, EarningsFile file) {
                statement.bindString(1, file.getFileName());
                // Stored as the constant's name. A stored name that matches no FileStatus constant
                // makes valueOf throw in config.
                statement.bindString(2, file.getStatus().name());
                statement.bindLong(3, file.getLastUpdate());
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM EarningsFile";
            }
        };
    }

    /** Every known file with its status. */
    public List<EarningsFile> config() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM EarningsFile", 0);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // The indexes are looked up once, before the loop, and reused for every row.
            int fileNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int lastUpdateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdate");
            List<EarningsFile> files = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                files.add(new EarningsFile(cursor.getString(fileNameIndex), FileStatus.valueOf(cursor.getString(statusIndex)), cursor.getLong(lastUpdateIndex)));
            }
            return files;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /** Stores the file's new status, stamped with the current time. */
    public void updateFileStatus(String fileName, FileStatus status) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The time comes from the clock at the moment of the call, not from the caller.
            insertionAdapter.insert(new EarningsFile(fileName, status, System.currentTimeMillis()));
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** When a file or range was last processed to the end (ms since the epoch), or null if never. */
    public Long getLastUpdateTime() {
        // Only PROCESSED rows count. With rows PROCESSED at 1000 and 2000 and a row of another
        // status at 3000, the result is 2000.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT MAX(lastUpdate) FROM EarningsFile WHERE status = ?", 1);
        query.bindString(1, FileStatus.PROCESSED.name());
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // MAX over no rows still returns one row holding NULL, so the isNull check turns that
            // case into null.
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getLong(0) : null;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public void deleteAll() {
        database.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in the outer finally, so it is returned
        // even if the delete throws.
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
