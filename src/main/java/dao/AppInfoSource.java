/*
 * Reads and writes Application rows through one RoomDatabase. The constructor builds the insert
 * and update adapters and the delete statement once. Insert, update and deleteAll each run one of
 * these inside their own transaction. The lookups run a RoomSQLiteQuery and turn each row into an
 * object with readApplication. Each public method asserts, directly or through readApplications,
 * that no suspending transaction is in progress before it touches the database.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.billing3.Application;

import java.util.ArrayList;
import java.util.List;

import model.AdNetwork;

/**
 * Room DAO of the Application table (one row per package: its name, when that was last set and
 * where it came from), in the form Room generates for a DAO implementation.
 */
public final class AppInfoSource {
    public final RoomDatabase database;

    /**
     * OR ABORT means a row that breaks a table constraint makes insert throw rather than replace
     * the stored one.
     */
    public final EntityInsertionAdapter<Application> insertionAdapter;

    public final EntityDeletionOrUpdateAdapter<Application> updateAdapter;

    /**
     * Built once and shared; deleteAll acquires it for each run and releases it afterwards.
     */
    public final SharedSQLiteStatement deleteAllStatement;

    public AppInfoSource(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<Application>(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR ABORT INTO `Application` (`packageId`,`appName`,`lastUpdatedOn`,`source`) VALUES (?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Application application) {
                statement.bindString(1, application.packageId);
                statement.bindString(2, application.appName);
                statement.bindLong(3, application.lastUpdatedOn);
                // The network is stored as its code, and readApplication turns it back with
                // AdNetwork.fromCode, so the two must stay in step.
                statement.bindString(4, application.source.code);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<Application>(database) {
            @Override
            protected String createQuery() {
                return "UPDATE OR ABORT `Application` SET `packageId` = ?,`appName` = ?,`lastUpdatedOn` = ?,`source` = ? WHERE `packageId` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Application application) {
                statement.bindString(1, application.packageId);
                statement.bindString(2, application.appName);
                statement.bindLong(3, application.lastUpdatedOn);
                statement.bindString(4, application.source.code);
                // The fifth value fills the WHERE clause, so the row keyed by this packageId is
                // rewritten and its key is written back unchanged.
                statement.bindString(5, application.packageId);
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM Application";
            }
        };
    }

    public void insert(Application application) {
        database.assertNotSuspendingTransaction();
        // If anything throws before setTransactionSuccessful, the transaction ends without
        // committing the row.
        database.beginTransaction();
        try {
            insertionAdapter.insert(application);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** Replaces the stored row of the application's package; returns how many rows changed. */
    public int update(Application application) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handle returns the number of changed rows. It is 0 when no stored row has this
            // packageId, because an UPDATE never inserts.
            int updated = updateAdapter.handle(application);
            database.setTransactionSuccessful();
            return updated;
        } finally {
            database.endTransaction();
        }
    }

    /** The stored row of the package, or null. */
    public Application findByPackageId(String packageId) {
        // Declares one argument, matching the single packageId bound next. The query is released
        // after the cursor closes.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Application WHERE packageId = ?", 1);
        query.bindString(1, packageId);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // Only the first row is read. No match gives null rather than an exception.
            return cursor.moveToFirst() ? readApplication(cursor) : null;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /** Every stored application. */
    public List<Application> getAppInfos() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Application", 0);
        try {
            // readApplications does not release the query, so this method releases it once reading
            // is over.
            return readApplications(query);
        } finally {
            query.release();
        }
    }

    /**
     * Runs a query on the Application table and reads its rows; the query is left for the caller
     * to release, so an observing flow can run it again.
     */
    public List<Application> readApplications(RoomSQLiteQuery query) {
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // The list is sized from the row count. An empty table gives an empty list, never
            // null.
            List<Application> applications = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                applications.add(readApplication(cursor));
            }
            return applications;
        } finally {
            cursor.close();
        }
    }

    public void deleteAll() {
        database.assertNotSuspendingTransaction();
        // The statement is taken before the transaction and returned in the outer finally, so it
        // goes back even when the delete throws.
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

    /**
     * Column indexes are looked up by name on every call. Column order therefore does not matter,
     * but a missing column throws.
     */
    private static Application readApplication(Cursor cursor) {
        return new Application(
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "packageId")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "appName")),
                cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdatedOn")),
                AdNetwork.fromCode(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "source"))));
    }
}
