/*
 * Carries the suspended state of CsvExporter.exportCsv. On resume it stores the result, sets the
 * sign bit of label to flag the re-entry, and calls exportCsv again with itself as the
 * continuation.
 */
package app.rawdata;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import export.CsvExporter;

public final class CsvExportContinuation extends ContinuationImpl {
    public Context L$0;
    public Object result;
    public int label;

    public CsvExportContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CsvExporter.exportCsv(null, null, this);
    }
}
