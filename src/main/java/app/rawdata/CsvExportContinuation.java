package app.rawdata;

import android.content.Context;

import export.CsvExporter;

/**
 * Holds the state of a suspended CSV export; setting the sign bit of label marks the call as a
 * resumption when it re-enters exportCsv.
 */
public final class CsvExportContinuation extends g4.c_2 {
    public Context L$0;
    public Object result;
    public int label;

    public CsvExportContinuation(e4.e_2 completion) {
        super(completion);
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CsvExporter.exportCsv(null, null, this);
    }
}
