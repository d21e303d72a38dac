package export;

import android.content.Context;

import app.rawdata.CsvExportContinuation;
import app.rawdata.CsvExportCoroutine;

import java.util.List;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * CSV export of the raw data rows: CsvExportCoroutine writes them to cache/export/data.csv on the IO
 * dispatcher, and the file's content URI is handed back.
 */
public final class CsvExporter {
    private CsvExporter() {
    }

    /** Suspends until the file is written; the result is its content URI (android.net.Uri). */
    public static Object exportCsv(Context context, List rows, Continuation completion) {
        CsvExportContinuation continuation;
        // A continuation of this call that is being resumed carries the sign bit in its label; it
        // is cleared and reused so the call goes on at its saved step. Any other completion gets a
        // new continuation.
        if (completion instanceof CsvExportContinuation && (((CsvExportContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            continuation = (CsvExportContinuation) completion;
            continuation.label -= Integer.MIN_VALUE;
        } else {
            continuation = new CsvExportContinuation(completion);
        }
        Object result = continuation.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Label 0 is the first entry; label 1 is the resume after the IO write, with the URI or
        // its failure in result.
        switch (continuation.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                continuation.L$0 = context;
                continuation.label = 1;
                result = BuildersKt.withContext(Dispatchers.getIO(), new CsvExportCoroutine(context, rows, null), continuation);
                // Returning the marker makes the caller wait; it is resumed later with the URI.
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return result;
    }
}
