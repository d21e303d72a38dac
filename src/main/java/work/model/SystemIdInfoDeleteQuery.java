package work.model;

import db.Database;

/**
 * Variant 0 deletes one generation and binds work_spec_id then generation; any other variant
 * deletes every generation of the work spec.
 */
public final class SystemIdInfoDeleteQuery extends query.SharedStatement {
    public final int variant;

    public SystemIdInfoDeleteQuery(Database database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override // query.SharedStatement
    public final String getSql() {
        switch (this.variant) {
            case 0:
                return "DELETE FROM SystemIdInfo where work_spec_id=? AND generation=?";
            default:
                return "DELETE FROM SystemIdInfo where work_spec_id=?";
        }
    }
}
