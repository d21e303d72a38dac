package app.source;

import app.util.ServiceLocator;
import dao.ReportFileDao;
import entity.ExchangeRate;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.garvotec.android.apps.myandroidearnings.data.parsers.RawDataStorage;
import app.settings2.AppConstants;

/**
 * Reads a Play Console report, a CSV file whose first line names the columns, and hands each row,
 * keyed by column name, to parseRow.
 */
public abstract class WorkerReportSource {

    /**
     * row maps column names to raw field text; a column whose field is absent from the line has no
     * key.
     */
    public abstract void parseRow(RawDataStorage rawDataStorage, Map row, String fileName, String linkToFile,
            String merchantCurrencyFromConfiguration, long cutoffTime);

    /**
     * Replaces what an earlier import of the file stored with the file's rows, and returns how many
     * rows it read. The date from which Google's fee is 15% is the setting's.
     */
    public int parse(String filePath, String fileName, String linkToFile, RawDataStorage rawDataStorage, String merchantCurrency)
            throws IOException {
        // Read once, so every row of this file is judged by the same fee date.
        long cutoffTime = AppConstants.getLong();
        // Earlier rows of this file are removed first, so re-importing it does not store them
        // twice.
        rawDataStorage.removeAllRecordsForFile(fileName);
        int count = 0;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(filePath), StandardCharsets.UTF_8))) {
            String header = reader.readLine();
            // An empty file reads no rows, and its earlier rows are already gone.
            if (header == null) {
                return 0;
            }
            // The UTF-8 byte order mark would otherwise stick to the first column name, and
            // lookups of that column would miss.
            List<String> columns = splitLine(header.replace("\uFEFF", ""));
            String line;
            while ((line = reader.readLine()) != null) {
                // Blank lines are skipped and not counted.
                if (line.trim().isEmpty()) {
                    continue;
                }
                List<String> values = splitLine(line);
                Map<String, String> row = new LinkedHashMap<>();
                // Pairs up to the shorter list: surplus fields are dropped, and columns past the
                // last field stay absent, so a required one later throws.
                for (int i = 0; i < columns.size() && i < values.size(); i++) {
                    row.put(columns.get(i), values.get(i));
                }
                parseRow(rawDataStorage, row, fileName, linkToFile, merchantCurrency, cutoffTime);
                // Counts every non-blank data line handed to parseRow.
                count++;
            }
        }
        return count;
    }

    /** One CSV line's fields; a quoted field may hold commas and doubled quotes. */
    static List<String> splitLine(String line) {
        List<String> fields = new ArrayList<>();
        StringBuilder field = new StringBuilder();
        boolean quoted = false;
        // Example: a,"b,c","d""e" gives the fields a, b,c and d"e.
        for (int i = 0; i < line.length(); i++) {
            char c = line.charAt(i);
            if (quoted) {
                if (c == '"' && i + 1 < line.length() && line.charAt(i + 1) == '"') {
                    field.append('"');
                    i++;
                } else if (c == '"') {
                    quoted = false;
                } else {
                    field.append(c);
                }
            } else if (c == '"') {
                // A quote opens a quoted part even in the middle of a field; the quote itself is
                // not kept.
                quoted = true;
            } else if (c == ',') {
                fields.add(field.toString());
                field.setLength(0);
            } else {
                field.append(c);
            }
        }
        // The last field is always added, so "" gives one empty field and "a," gives "a" and "".
        fields.add(field.toString());
        return fields;
    }

    /** How much of the second currency one unit of the first is worth, from the stored rates; null if unknown. */
    public static Double getConversionRate(String fromCurrency, String toCurrency) {
        // Equal currencies give 1.0 without reading the stored rates.
        if (fromCurrency.equals(toCurrency)) {
            return 1.0;
        }
        ExchangeRate rate = ServiceLocator.get(ReportFileDao.class).getExchangeRate(fromCurrency, toCurrency);
        // Null when no rate is stored for this pair in this direction.
        return rate == null ? null : rate.getValue();
    }
}
