package app.client.core.domain.logic.importing

import app.card.db.FileFormatQueries
import com.example.cards.data.FileFormatDb
import org.apache.commons.csv.CSVFormat

/**
 * A format of the files that cards are imported from: a named commons-csv [CSVFormat]. The formats
 * that commons-csv predefines are read-only; the user's own are rows of FileFormatDb.
 */
class FileFormat(
    val id: Long,
    val name: String,
    val extension: String,
    val csvFormat: CSVFormat,
    val isPredefined: Boolean
) {
    constructor(row: FileFormatDb) : this(row.id, row.name, row.extension, row.toCsvFormat(), false)

    /** The row that keeps [csvFormat] under [id] and [name]. */
    fun toRow(id: Long, name: String, csvFormat: CSVFormat = this.csvFormat): FileFormatDb = with(csvFormat) {
        FileFormatDb(id, name, extension, delimiter.toString(), trailingDelimiter, quoteCharacter?.toString(),
            quoteMode, escapeCharacter?.toString(), nullString, ignoreSurroundingSpaces, trim, ignoreEmptyLines,
            recordSeparator, commentMarker?.toString(), skipHeaderRecord, header?.joinToString(delimiter.toString()),
            ignoreHeaderCase, allowDuplicateHeaderNames, allowMissingColumnNames,
            headerComments?.joinToString(HEADER_COMMENT_SEPARATOR), autoFlush)
    }

    companion object {
        private const val HEADER_COMMENT_SEPARATOR = "\n"

        /**
         * The formats that commons-csv predefines, under negative ids, those that the columns of
         * FileFormatDb give back unchanged.
         */
        val predefined: List<FileFormat> = CSVFormat.Predefined.values().map { predefined ->
            val format = predefined.format
            FileFormat(-1L - predefined.ordinal, predefined.name, if (format.delimiter == '\t') "tsv" else "csv",
                format, true)
        }.filter { it.toRow(it.id, it.name).toCsvFormat() == it.csvFormat }

        /** The predefined formats, then the user's own. */
        fun all(queries: FileFormatQueries): List<FileFormat> =
            predefined + queries.selectAll().executeAsList().map(::FileFormat)

        /** The CSVFormat that the row's columns describe; the header names are kept joined by the delimiter. */
        fun FileFormatDb.toCsvFormat(): CSVFormat = CSVFormat.newFormat(delimiter[0])
            .withTrailingDelimiter(trailingDelimiter)
            .withQuote(quoteCharacter?.get(0))
            .withQuoteMode(quoteMode)
            .withEscape(escapeCharacter?.get(0))
            .withNullString(nullString)
            .withIgnoreSurroundingSpaces(ignoreSurroundingSpaces)
            .withTrim(trim)
            .withIgnoreEmptyLines(ignoreEmptyLines)
            .withRecordSeparator(recordSeparator)
            .withCommentMarker(commentMarker?.get(0))
            .withSkipHeaderRecord(skipHeaderRecord)
            .let { format -> header?.let { format.withHeader(*if (it.isEmpty()) arrayOf<String>() else it.split(delimiter).toTypedArray()) } ?: format }
            .withIgnoreHeaderCase(ignoreHeaderCase)
            .withAllowDuplicateHeaderNames(allowDuplicateHeaderNames)
            .withAllowMissingColumnNames(allowMissingColumnNames)
            .let { format -> headerComments?.let { format.withHeaderComments(*it.split(HEADER_COMMENT_SEPARATOR).toTypedArray()) } ?: format }
            .withAutoFlush(autoFlush)
    }
}
