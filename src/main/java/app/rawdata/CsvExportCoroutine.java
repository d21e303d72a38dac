package app.rawdata;

import C5.A_2;

import app.billing2.B_2;

import a4.o_2;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.google.android.gms.internal.ads.Rg;
import com.google.android.gms.internal.play_billing.e0_2;
import com.google.android.gms.internal.play_billing.i1_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.List;
import java.util.Map;
import java.util.Set;

import tasks.ApprovalTimeAction;

/**
 * Background job that writes the given rows to a CSV file in the cache directory and returns a
 * content URI for sharing it.
 */
public final class CsvExportCoroutine extends g4.i_2 implements l4.c_2 {
    public final Context $context;
    public final List $rows;

    public CsvExportCoroutine(Context context, List list, e4.e_2 completion) {
        super(2, completion);
        this.$context = context;
        this.$rows = list;
    }

    @Override
    public final e4.e_2 a(Object value, e4.e_2 completion) {
        return new CsvExportCoroutine(this.$context, this.$rows, completion);
    }

    @Override
    public final Object m(Object scope, Object completion) {
        return ((CsvExportCoroutine) a((A_2) scope, (e4.e_2) completion)).n(o_2.a);
    }

    @Override
    public final Object n(Object result) {
        try {
            f4.a_2 suspended = f4.a_2.COROUTINE_SUSPENDED;
            a2.g_2.P(result);
            Context context = this.$context;
            // The export directory may not exist yet on first run; mkdirs creates any missing
            // parents.
            File exportDir = new File(context.getCacheDir(), "export");
            if (!exportDir.exists()) {
                exportDir.mkdirs();
            }
            File file = new File(exportDir, "data.csv");
            // Sixteen columns; each amount column is followed by its own currency column, so
            // "Currency" repeats and rows must keep the same order.
            List headers = e0_2.r(new String[]{"Order Id", "Transaction Status", "Date and time", "Time Stamp", "Country",
                    "Product", "Price paid", "Currency", "Google Fee", "Currency", "Tax", "Currency",
                    "Net revenue (Original currency)", "Currency", "Net revenue", "Currency"});
            d1.a_2 csvContext = new d1.a_2();
            ApprovalTimeAction dataExporter = new ApprovalTimeAction(headers, this.$rows, context, 6);
            // Opened without append, so each export replaces the previous file.
            FileOutputStream fileOutputStream = new FileOutputStream(file, false);
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fileOutputStream, "UTF-8");
            c1.e_2 csvWriter = new c1.e_2(csvContext, new PrintWriter(outputStreamWriter));
            // The writer is closed in any case; a failure while writing is passed on with the close
            try {
                dataExporter.p(csvWriter);
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    B_2.g(csvWriter, e);
                }
            }
            Map.Entry entry = null;
            // Normal path: close the writer with no pending failure before the file is shared.
            B_2.g(csvWriter, null);
            // This resolves the content URI by hand the same way the FileProvider path strategy
            // does, using the authority named in resources.
            F.j_2 pathStrategy = FileProvider.b(context, context.getString(2131951796));
            String canonicalPath;
            try {
                canonicalPath = file.getCanonicalPath();
            } catch (IOException e) {
                throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
            }
            // Picks the configured root with the longest path that contains the file
            for (Map.Entry candidate : (Set<Map.Entry>) pathStrategy.b.entrySet()) {
                String rootPath = ((File) candidate.getValue()).getPath();
                // A longer root wins so a nested root takes precedence over its parent, e.g.
                // ".../cache/export" over ".../cache".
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
            // Skips the separator after the root unless the root already ends in "/", e.g. root
            // "/a/b" and file "/a/b/x.csv" give "x.csv".
            String relativePath = canonicalPath.substring(!endsWithSlash ? length + 1 : length);
            // The root name and each path segment are encoded, keeping "/" between segments.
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
