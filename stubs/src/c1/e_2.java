package c1;

import app.csv.CsvWriter;

import com.github.doyaaaaaken.kotlincsv.client.CsvFileWriter;
import com.github.doyaaaaaken.kotlincsv.dsl.context.CsvWriterContext;

import java.io.Closeable;
import java.io.PrintWriter;
import java.util.List;

/**
 * Stand-in: kotlin-csv's CsvFileWriter under its shrunk name, as the receiver the app's code writes
 * rows to (app.csv.CsvWriter). Hands on to the real CsvFileWriter.
 */
public final class e_2 implements CsvWriter, Closeable {
    private final CsvFileWriter writer;

    public e_2(CsvWriterContext context, PrintWriter writer) {
        this.writer = new CsvFileWriter(context, writer);
    }

    @Override
    public void writeRow(List row) {
        writer.writeRow(row);
    }

    @Override
    public void close() {
        writer.close();
    }
}
