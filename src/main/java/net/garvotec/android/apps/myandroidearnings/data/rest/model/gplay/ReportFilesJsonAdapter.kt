/*
 * Reads and writes ReportFiles as an object whose only recognised key is "items", and hands the
 * array itself to a list adapter. A missing or null "items" is an error, while other keys are
 * skipped.
 */
package net.garvotec.android.apps.myandroidearnings.data.rest.model.gplay

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

import com.squareup.moshi.Types

class ReportFilesJsonAdapter(moshi: Moshi) : JsonAdapter<ReportFiles>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items")

    /**
     * Types.newParameterizedType builds the List<ReportFile> type, so Moshi supplies a list
     * adapter that hands each element to the ReportFile adapter; one bad element fails the whole
     * read.
     */
    private val listOfReportFileAdapter: JsonAdapter<List<ReportFile>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ReportFile::class.java),
                    emptySet(), "earningReportFiles")

    override fun fromJson(reader: JsonReader): ReportFiles? {
        var earningReportFiles: List<ReportFile>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> earningReportFiles = listOfReportFileAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("earningReportFiles", "items", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty array passes and gives an empty list; only an absent key triggers
        // missingProperty here.
        return ReportFiles(
                earningReportFiles = earningReportFiles
                        ?: throw Util.missingProperty("earningReportFiles", "items", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReportFiles?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        // Always writes the items key, even for an empty list.
        listOfReportFileAdapter.toJson(writer, value_.earningReportFiles)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ReportFiles)"

}
