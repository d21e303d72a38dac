/*
 * Writes the given earnings rows to a CSV file in the app's cache and returns a content Uri for
 * it. The body runs straight through: it prepares cache/export/data.csv and hands the fixed header
 * list, the rows and the context to ApprovalTimeAction.transform together with the CSV writer. It
 * then closes the writer and maps the file's canonical path onto the longest matching root of an
 * object built from a string resource. That object's map gives root names and directories, and its
 * a field gives the Uri authority.
 */
package app.rawdata;

import kotlinx.coroutines.CoroutineScope;

import kotlin.io.CloseableKt;

import kotlin.Unit;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import com.github.doyaaaaaken.kotlincsv.dsl.context.CsvWriterContext;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.internal.ads.Rg;
import kotlin.collections.CollectionsKt;
import com.google.android.gms.internal.play_billing.i1_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.earnings.ApprovalTimeAction;

public final class CsvExportCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final List $rows;

    public CsvExportCoroutine(Context context, List list, Continuation completion) {
        super(2, completion);
        this.$context = context;
        this.$rows = list;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CsvExportCoroutine(this.$context, this.$rows, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CsvExportCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // A coroutine resumed with a failure rethrows it here, before any file is touched.
            ResultKt.throwOnFailure(result);
            Context context = this.$context;
            File exportDir = new File(context.getCacheDir(), "export");
            if (!exportDir.exists()) {
                // If the directory still cannot be created, opening the file below throws
                // FileNotFoundException.
                exportDir.mkdirs();
            }
            File file = new File(exportDir, "data.csv");
            // Sixteen columns: each of the five amount columns is followed by its own Currency
            // column, so that header text repeats.
            List headers = CollectionsKt.listOf(new String[]{"Order Id", "Transaction Status", "Date and time", "Time Stamp", "Country",
                    "Product", "Price paid", "Currency", "Google Fee", "Currency", "Tax", "Currency",
                    "Net revenue (Original currency)", "Currency", "Net revenue", "Currency"});
            CsvWriterContext csvContext = new CsvWriterContext();
            ApprovalTimeAction dataExporter = new ApprovalTimeAction(headers, this.$rows, context, 6);
            // append is false, so each export truncates and replaces the previous data.csv.
            FileOutputStream fileOutputStream = new FileOutputStream(file, false);
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fileOutputStream, "UTF-8");
            c1.e_2 csvWriter = new c1.e_2(csvContext, new PrintWriter(outputStreamWriter));
            // The writer is closed in any case; a failure while writing is passed on with the close
            try {
                dataExporter.transform(csvWriter);
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    CloseableKt.closeFinally(csvWriter, e);
                }
            }
            Map.Entry entry = null;
            // Reached only when writing succeeded; on failure the catch above has already closed
            // the writer and rethrown.
            CloseableKt.closeFinally(csvWriter, null);
            F.j_2 pathStrategy = F.j_2.b(context, context.getString(2131951796));
            String canonicalPath;
            try {
                canonicalPath = file.getCanonicalPath();
            } catch (IOException e) {
                throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
            }
            // Picks the configured root with the longest path that contains the file
            for (Map.Entry candidate : (Set<Map.Entry>) pathStrategy.b.entrySet()) {
                String rootPath = ((File) candidate.getValue()).getPath();
                // A plain string prefix test: for /a/cache/export/data.csv, the roots /a/cache (8
                // characters) and /a/cache/export (15) both match, and the 15-character root wins.
                if (canonicalPath.startsWith(rootPath)
                        && (entry == null || rootPath.length() > ((File) entry.getValue()).getPath().length())) {
                    entry = candidate;
                }
            }
            if (entry == null) {
                throw new IllegalArgumentException(Rg.n("Failed to find configured root that contains ", canonicalPath));
            }
            String path = ((File) entry.getValue()).getPath();
            boolean endsWithSlash = path.endsWith("/");
            int length = path.length();
            // Cuts off the root and the separator after it: root /a/cache (length 8, no trailing
            // slash) with /a/cache/export/data.csv gives substring(9), which is export/data.csv. A
            // root already ending in / is cut at its own length.
            String relativePath = canonicalPath.substring(!endsWithSlash ? length + 1 : length);
            // The root name is encoded completely, while the relative path keeps its slashes. A
            // root named r therefore yields r/export/data.csv with separate path segments.
            String encodedPath = Uri.encode((String) entry.getKey()) + "/" + Uri.encode(relativePath, "/");
            Uri uriBuild = new Uri.Builder().scheme("content").authority(pathStrategy.a).encodedPath(encodedPath).build();
            i1_2.p(uriBuild, "getUriForFile(...)");
            return uriBuild;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
