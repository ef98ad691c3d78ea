/*
 * Builds a FileFormatDb from the 21 column values of one FileFormatDb row, taken in table column
 * order. selectAll passes the shared INSTANCE to SelectAllMapper2. That class reads and decodes
 * each column from the cursor and then hands the already typed values to invoke, so this class
 * only casts and assembles them.
 */
package app.card.db;

import com.example.cards.data.FileFormatDb;
import kotlin.jvm.functions.Function21;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.apache.commons.csv.QuoteMode;

public final class FileFormatMapper extends Lambda implements Function21 {
    public static final FileFormatMapper INSTANCE = new FileFormatMapper();

    @Override
    public Object invoke(Object rawId, Object rawName, Object rawExtension, Object rawDelimiter, Object trailingDelimiter, Object quoteCharacter, Object quoteMode, Object escapeCharacter, Object nullString, Object ignoreSurroundingSpaces, Object trim, Object ignoreEmptyLines, Object recordSeparator, Object commentMarker, Object skipHeaderRecord, Object header, Object ignoreHeaderCase, Object allowDuplicateHeaderNames, Object allowMissingColumnNames, Object headerComments, Object autoFlush) {
        // The id arrives as a boxed Long from SelectAllMapper2, and casting through Number accepts
        // any numeric box.
        long id = ((Number) rawId).longValue();
        String name = (String) rawName;
        String extension = (String) rawExtension;
        String delimiter = (String) rawDelimiter;
        // name, extension and delimiter must be non-null, and a null here throws before any object
        // is built.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(extension, "extension");
        Intrinsics.checkNotNullParameter(delimiter, "delimiter");
        // Each flag is unboxed with booleanValue, so a null flag would throw. The nullable text
        // values and quoteMode are passed through as they are, null included.
        return new FileFormatDb(id, name, extension, delimiter, ((Boolean) trailingDelimiter).booleanValue(), (String) quoteCharacter, (QuoteMode) quoteMode, (String) escapeCharacter, (String) nullString, ((Boolean) ignoreSurroundingSpaces).booleanValue(), ((Boolean) trim).booleanValue(), ((Boolean) ignoreEmptyLines).booleanValue(), (String) recordSeparator, (String) commentMarker, ((Boolean) skipHeaderRecord).booleanValue(), (String) header, ((Boolean) ignoreHeaderCase).booleanValue(), ((Boolean) allowDuplicateHeaderNames).booleanValue(), ((Boolean) allowMissingColumnNames).booleanValue(), (String) headerComments, ((Boolean) autoFlush).booleanValue());
    }

    public FileFormatMapper() {
        // The arity 21 given to Lambda matches the number of invoke parameters.
        super(21);
    }
}
