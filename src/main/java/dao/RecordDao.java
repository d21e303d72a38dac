/*
 * Writes Record rows. insert adds one row, deleteRecordsForFileName removes the rows tagged with
 * one file name, and deleteAll empties the table. The constructor builds the insert adapter and
 * two shared delete statements. Each method asserts that no suspending transaction is in progress,
 * then runs one of them inside its own transaction.
 */
package dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.billing3.Record;

/**
 * Room DAO of the Record table (Play earnings and estimated sales rows), in the form Room
 * generates for a DAO implementation. Reports read the table through database directly.
 */
public final class RecordDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter<Record> insertionAdapter;

    public final SharedSQLiteStatement deleteForFileStatement;

    public final SharedSQLiteStatement deleteAllStatement;

    public RecordDao(RoomDatabase database) {
        this.database = database;
        // A record id of 0 is bound as null, so SQLite assigns the next id.
        this.insertionAdapter = new EntityInsertionAdapter<Record>(database) {
            @Override
            protected String createQuery() {
                // OR ABORT means a row that breaks a table constraint makes insert throw. The
                // thirteen placeholders match the bind indexes below, in order.
                return "INSERT OR ABORT INTO `Record` (`recordId`,`orderId`,`transactionType`,`transactionTime`,`productId`,`buyersCountry`,`buyerCurrency`,`buyerValue`,`sellerCurrency`,`sellerValue`,`conversionRate`,`source`,`file`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Record record) {
                statement.bindLong(1, record.recordId);
                statement.bindString(2, record.orderId);
                // Enum-like fields are stored as text: the transaction type by its value and,
                // further down, the source by its code.
                statement.bindString(3, record.transactionType.value);
                statement.bindLong(4, record.transactionTime);
                // This is the Product table's id, as ProductDao hands it out through getId.
                statement.bindLong(5, record.productId);
                statement.bindString(6, record.buyersCountry);
                statement.bindString(7, record.buyerCurrency);
                statement.bindDouble(8, record.buyerValue);
                statement.bindString(9, record.sellerCurrency);
                statement.bindDouble(10, record.sellerValue);
                statement.bindDouble(11, record.conversionRate);
                statement.bindString(12, record.source.code);
                // deleteRecordsForFileName matches on the file name written here, so rows inserted
                // under another name survive that delete.
                statement.bindString(13, record.file);
            }
        };
        this.deleteForFileStatement = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM Record WHERE file = ?";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM Record";
            }
        };
    }

    public void insert(Record record) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // An exception skips setTransactionSuccessful, so the transaction ends without
            // committing.
            insertionAdapter.insert(record);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** Deletes the rows imported from the named file; returns how many were deleted. */
    public int deleteRecordsForFileName(String fileName) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = deleteForFileStatement.acquire();
        // Each call binds its own name into the shared statement before running it.
        statement.bindString(1, fileName);
        try {
            database.beginTransaction();
            try {
                // The count of deleted rows, which is 0 when no row came from that file.
                int deleted = statement.executeUpdateDelete();
                database.setTransactionSuccessful();
                // Returning from inside the try still runs both finally blocks: the transaction
                // ends committed and the statement is released.
                return deleted;
            } finally {
                database.endTransaction();
            }
        } finally {
            deleteForFileStatement.release(statement);
        }
    }

    public void deleteAll() {
        database.assertNotSuspendingTransaction();
        // Released in the outer finally even when the delete or the transaction throws.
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
