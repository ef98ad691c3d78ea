/*
 * Reads one row of SELECT * FROM FileFormatDb from a cursor and converts the 21 columns by index
 * into typed values. It passes them in the same order to the supplied 21-argument mapper, which
 * selectAll sets to FileFormatMapper. id, name, extension, delimiter and the nine flag columns
 * must be non-null. The other seven text columns and quoteMode may be null and pass through as
 * null.
 */
package app.card.db;

import com.squareup.sqldelight.db.SqlCursor;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function21;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.apache.commons.csv.QuoteMode;

public final class SelectAllMapper2 extends Lambda implements Function1 {
    public final Function21 mapper;
    /**
     * Supplies the database whose fileFormatDbAdapter decodes quoteMode.
     */
    public final FileFormatQueriesImpl queries;

    @Override
    public Object invoke(Object obj) {
        SqlCursor cursor = (SqlCursor) obj;
        Intrinsics.checkNotNullParameter(cursor, "cursor");
        // The query is SELECT *, so these indexes depend on the table's column order, and adding
        // or reordering columns shifts every later index.
        Long id = cursor.getLong(0);
        Intrinsics.checkNotNull(id);
        String name = cursor.getString(1);
        Intrinsics.checkNotNull(name);
        String extension = cursor.getString(2);
        Intrinsics.checkNotNull(extension);
        String delimiter = cursor.getString(3);
        Intrinsics.checkNotNull(delimiter);
        Long trailingDelimiterValue = cursor.getLong(4);
        Intrinsics.checkNotNull(trailingDelimiterValue);
        // insert and update store flags as 1 or 0, and only exactly 1 reads back as true.
        Boolean trailingDelimiter = trailingDelimiterValue.longValue() == 1L;
        String quoteCharacter = cursor.getString(5);
        String quoteModeValue = cursor.getString(6);
        // quoteMode is decoded only when present, matching insert and update, which bind NULL for
        // a null enum.
        QuoteMode quoteMode = quoteModeValue != null ? this.queries.database.fileFormatDbAdapter.quoteModeAdapter.decode(quoteModeValue) : null;
        String escapeCharacter = cursor.getString(7);
        String nullString = cursor.getString(8);
        Long ignoreSurroundingSpacesValue = cursor.getLong(9);
        Intrinsics.checkNotNull(ignoreSurroundingSpacesValue);
        Boolean ignoreSurroundingSpaces = ignoreSurroundingSpacesValue.longValue() == 1L;
        Long trimValue = cursor.getLong(10);
        Intrinsics.checkNotNull(trimValue);
        Boolean trim = trimValue.longValue() == 1L;
        Long ignoreEmptyLinesValue = cursor.getLong(11);
        Intrinsics.checkNotNull(ignoreEmptyLinesValue);
        Boolean ignoreEmptyLines = ignoreEmptyLinesValue.longValue() == 1L;
        String recordSeparator = cursor.getString(12);
        String commentMarker = cursor.getString(13);
        Long skipHeaderRecordValue = cursor.getLong(14);
        Intrinsics.checkNotNull(skipHeaderRecordValue);
        Boolean skipHeaderRecord = skipHeaderRecordValue.longValue() == 1L;
        String header = cursor.getString(15);
        Long ignoreHeaderCaseValue = cursor.getLong(16);
        Intrinsics.checkNotNull(ignoreHeaderCaseValue);
        Boolean ignoreHeaderCase = ignoreHeaderCaseValue.longValue() == 1L;
        Long allowDuplicateHeaderNamesValue = cursor.getLong(17);
        Intrinsics.checkNotNull(allowDuplicateHeaderNamesValue);
        Boolean allowDuplicateHeaderNames = allowDuplicateHeaderNamesValue.longValue() == 1L;
        Long allowMissingColumnNamesValue = cursor.getLong(18);
        Intrinsics.checkNotNull(allowMissingColumnNamesValue);
        Boolean allowMissingColumnNames = allowMissingColumnNamesValue.longValue() == 1L;
        String headerComments = cursor.getString(19);
        Long autoFlushValue = cursor.getLong(20);
        Intrinsics.checkNotNull(autoFlushValue);
        // autoFlush is converted inline. Argument positions must line up with FileFormatMapper's
        // parameters; for example, position 6 is quoteCharacter and position 7 is quoteMode.
        return mapper.invoke(id, name, extension, delimiter, trailingDelimiter, quoteCharacter, quoteMode, escapeCharacter, nullString, ignoreSurroundingSpaces, trim, ignoreEmptyLines, recordSeparator, commentMarker, skipHeaderRecord, header, ignoreHeaderCase, allowDuplicateHeaderNames, allowMissingColumnNames, headerComments, autoFlushValue.longValue() == 1L);
    }

    public SelectAllMapper2(FileFormatQueriesImpl fileFormatQueriesImpl, Function21 mapper) {
        super(1);
        this.queries = fileFormatQueriesImpl;
        this.mapper = mapper;
    }
}
