/*
 * Shared Room statement that deletes SystemIdInfo rows for one work spec, either a single
 * generation or every generation, as chosen by variant.
 */
package work.model;

import androidx.room.RoomDatabase;

public final class SystemIdInfoDeleteQuery extends androidx.room.SharedSQLiteStatement {
    public final int variant;

    public SystemIdInfoDeleteQuery(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                return "DELETE FROM SystemIdInfo where work_spec_id=? AND generation=?";
            // Any variant other than 0 binds only the work spec id.
            default:
                return "DELETE FROM SystemIdInfo where work_spec_id=?";
        }
    }
}
