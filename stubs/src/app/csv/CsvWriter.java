package app.csv;

import java.util.List;

/**
 * Stand-in: kotlin-csv's file writer (com.github.doyaaaaaken.kotlincsv.client.ICsvFileWriter, the
 * receiver of csvWriter().open { }), which is not on the class path; only writeRow.
 */
public interface CsvWriter {
    /** Writes one row; each element is one column. */
    void writeRow(List row);
}
