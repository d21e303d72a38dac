/*
 * Reads every data row of a CSV reader as a header-to-value map and passes it to
 * rowParser.parseRow, together with the file and currency settings held in the fields. Headers are
 * checked for duplicates before any row is read, and a reader without headers yields no rows. The
 * shared rowCounter is incremented after each row that parses without throwing. When a row fails,
 * it is logged with its sensitive column values masked and the error is rethrown, which stops the
 * import at that row.
 */
package app.report;

import app.lambdas.LazyFlowFactory;
import app.lambdas.Mapper;

import app.billing2.GoogleAccountAuthorizer;
import app.function.Transformer;
import app.sequences.EmptyFlow;
import app.sequences.Flow;
import app.sequences.FlowSource;
import app.sequences.Flows;
import app.sequences.Identity;
import app.sequences.MapFlow;
import app.sequences.TransformFlow;

import app.core.Unit;

import app.csv.RawCsvReader;
import app.csv.RowMapper;

import com.google.android.gms.internal.ads.Rg;
import com.google.android.gms.internal.play_billing.i1_2;

import app.util.DuplicateHeaderException;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.runtime.Lambda;
import app.runtime.LongHolder;
import app.runtime.ObjectHolder;

import net.garvotec.android.apps.myandroidearnings.data.parsers.RawDataStorage;

import app.util.Logger;

public final class RowImporter extends Lambda<Object> implements Transformer {
    public final GoogleAccountAuthorizer rowParser;
    public final RawDataStorage dataStorage;
    public final String fileName;
    public final String linkToFile;
    public final String merchantCurrency;
    public final long cutoffTime;
    /**
     * Holder supplied by the caller; it accumulates the count of successfully parsed rows, so the
     * caller can read the total after transform returns.
     */
    public final LongHolder rowCounter;

    public RowImporter(GoogleAccountAuthorizer rowParser, RawDataStorage dataStorage, String fileName, String linkToFile,
            String merchantCurrency, long cutoffTime, LongHolder rowCounter) {
        super(1);
        this.rowParser = rowParser;
        this.dataStorage = dataStorage;
        this.fileName = fileName;
        this.linkToFile = linkToFile;
        this.merchantCurrency = merchantCurrency;
        this.cutoffTime = cutoffTime;
        this.rowCounter = rowCounter;
    }

    /**
     * The argument must be a RawCsvReader, or the cast throws ClassCastException. The method
     * returns Unit.INSTANCE once every row has been handled.
     */
    @Override
    public final Object transform(Object obj) {
        final RawCsvReader reader = (RawCsvReader) obj;
        i1_2.q(reader, "$this$open");
        final ObjectHolder holder = new ObjectHolder();
        final List<String> headers = reader.headers();
        final Flow<Map<String, String>> flow;
        // With no headers, the flow is empty, so no row reaches parseRow and rowCounter stays
        // unchanged.
        if (headers != null) {
            holder.value = headers;
            reader.source.getClass();
            final List<String> list = (List<String>) holder.value;
            // Finds the first repeated header name, for example "A" in ["A", "B", "A"], and
            // rejects the whole file before any row is parsed.
            final Set<Object> seen = new LinkedHashSet<>();
            String duplicate = null;
            for (String name : (Iterable<String>) list) {
                if (seen.contains(name)) {
                    duplicate = name;
                    break;
                }
                seen.add(name);
            }
            if (duplicate != null) {
                throw new DuplicateHeaderException(
                        "header '" + duplicate + "' is duplicated. please consider to use 'autoRenameDuplicateHeaders' option.");
            }
            // The header count is passed to RowMapper through columnsHolder, and the header list
            // goes to Mapper through holder.
            final int size = ((List) holder.value).size();
            final ObjectHolder columnsHolder = new ObjectHolder();
            columnsHolder.value = size;
            // The flow wraps the reader's rows with RowMapper and Mapper; the loop below consumes
            // it one element at a time.
            flow = Flows.mapWith(
                    new TransformFlow(
                            new MapFlow(FlowSource.fromLazy(new LazyFlowFactory(7, reader)),
                                    new RowMapper(columnsHolder, 0, reader)),
                            false, Identity.INSTANCE),
                    new Mapper(6, holder));
        } else {
            flow = EmptyFlow.INSTANCE;
        }
        final GoogleAccountAuthorizer rowParser = this.rowParser;
        final RawDataStorage dataStorage = this.dataStorage;
        final Iterator<Map<String, String>> iterator = flow.iterator();
        while (iterator.hasNext()) {
            final Map<String, String> row = iterator.next();
            // Each row is parsed with the same storage, file name, link, currency and cutoff
            // values.
            try {
                rowParser.parseRow(dataStorage, row, this.fileName, this.linkToFile, this.merchantCurrency, this.cutoffTime);
            } catch (final Throwable error) {
                // Values of sensitive columns are masked before the row is logged
                final Map maskedRow = new LinkedHashMap<>();
                // A LinkedHashMap keeps the columns in the row's order. String.valueOf turns a
                // null value into the text "null", and only keys that exactly equal a name in
                // sensitiveColumns are masked.
                for (Map.Entry<String, String> entry : row.entrySet()) {
                    final Object key = entry.getKey();
                    final String value = String.valueOf(entry.getValue());
                    maskedRow.put(key, ReportColumns.sensitiveColumns.contains(String.valueOf(key))
                            ? Logger.maskSensitive(value)
                            : value);
                }
                Logger.error(error, Rg.n("Error parsing row ", maskedRow.toString()));
                // Rethrowing ends the loop, so later rows are not parsed and the failed row is not
                // counted.
                throw error;
            }
            // Reached only when parseRow returns, so rowCounter counts rows without an error,
            // including rows that the parser skips.
            this.rowCounter.value++;
        }
        return Unit.INSTANCE;
    }
}
