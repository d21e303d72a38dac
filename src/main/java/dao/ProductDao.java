package dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.billing3.Product;

import java.util.LinkedHashMap;
import java.util.Map;

import model.ProductType;

/**
 * Room DAO of the Product table, in the form Room generates for a DAO implementation. A product is
 * one package, product type and sku (null for apps and ad units); its id is what the Record and
 * AdSenseEarning rows name.
 */
public final class ProductDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter<Product> insertionAdapter;

    public final SharedSQLiteStatement deleteAllStatement;

    public ProductDao(RoomDatabase database) {
        this.database = database;
        // A product id of 0 is bound as null, so SQLite assigns the next id.
        this.insertionAdapter = new EntityInsertionAdapter<Product>(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR ABORT INTO `Product` (`productId`,`packageId`,`productTitle`,`sku`,`productType`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Product product) {
                statement.bindLong(1, product.productId);
                statement.bindString(2, product.packageId);
                statement.bindString(3, product.productTitle);
                // A null sku is stored as SQL NULL, which find matches with IS.
                if (product.sku == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, product.sku);
                }
                statement.bindString(5, product.productType.name());
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM Product";
            }
        };
    }

    /** The stored product of this package, type and sku, or null. */
    public Product find(String packageId, ProductType productType, String sku) {
        // "sku IS ?" lets a null sku match a NULL column, which "=" never matches. LIMIT 1 returns
        // just one row even if several match.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Product WHERE packageId = ? AND productType = ? AND sku IS ? LIMIT 1", 3);
        query.bindString(1, packageId);
        query.bindString(2, productType.name());
        if (sku == null) {
            query.bindNull(3);
        } else {
            query.bindString(3, sku);
        }
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            return cursor.moveToFirst() ? readProduct(cursor) : null;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * The stored product of this package, type and sku; one is inserted with the given title when
     * there is none yet.
     */
    public Product findOrCreate(String packageId, ProductType productType, String productTitle, String sku) {
        // The lookup and the possible insert share one transaction, so they commit or roll back
        // together.
        database.beginTransaction();
        try {
            Product product = find(packageId, productType, sku);
            if (product == null) {
                // Inserted with id 0, which nullif turns into a new row id; insertAndReturnId
                // returns that id.
                long productId = insertionAdapter.insertAndReturnId(new Product(0L, packageId, productTitle, sku, productType));
                // Built again because the inserted object still holds id 0.
                product = new Product(productId, packageId, productTitle, sku, productType);
            }
            database.setTransactionSuccessful();
            return product;
        } finally {
            database.endTransaction();
        }
    }

    /** The id under which this product is stored, inserting it first when it is new. */
    public long getId(Product product) {
        // The product's own productId is ignored. When a match exists, its stored title stays and
        // the given title is dropped.
        return findOrCreate(product.packageId, product.productType, product.productTitle, product.sku).productId;
    }

    /** Every stored product by its id. */
    public Map<Long, Product> getProductsById() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Product", 0);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // LinkedHashMap keeps the rows in cursor order.
            Map<Long, Product> products = new LinkedHashMap<>();
            while (cursor.moveToNext()) {
                Product product = readProduct(cursor);
                products.put(product.productId, product);
            }
            return products;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public void deleteAll() {
        database.assertNotSuspendingTransaction();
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

    private static Product readProduct(Cursor cursor) {
        // sku is the one nullable column read here.
        int skuIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sku");
        return new Product(
                cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "productId")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "packageId")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "productTitle")),
                cursor.isNull(skuIndex) ? null : cursor.getString(skuIndex),
                ProductType.valueOf(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "productType"))));
    }
}
