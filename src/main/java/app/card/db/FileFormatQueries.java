/*
 * Lists, checks, adds, edits and deletes FileFormatDb rows, whose columns hold Apache Commons CSV
 * format options.
 */
package app.card.db;

import com.example.cards.data.FileFormatDb;
import com.squareup.sqldelight.Query;
import com.squareup.sqldelight.Transacter;
import org.apache.commons.csv.QuoteMode;

public interface FileFormatQueries extends Transacter {
    Query<FileFormatDb> selectAll();

    Query<Boolean> selectExistsById(long id);

    void insert(FileFormatDb fileFormatDb);

    /**
     * Takes every column except id, name and extension, in table order, with the row's id last;
     * name and extension change through their own methods.
     */
    void update(String delimiter, boolean trailingDelimiter, String quoteCharacter, QuoteMode quoteMode,
            String escapeCharacter, String nullString, boolean ignoreSurroundingSpaces, boolean trim,
            boolean ignoreEmptyLines, String recordSeparator, String commentMarker, boolean skipHeaderRecord,
            String header, boolean ignoreHeaderCase, boolean allowDuplicateHeaderNames,
            boolean allowMissingColumnNames, String headerComments, boolean autoFlush, long id);

    void updateExtension(String extension, long id);

    void updateName(String name, long id);

    void deleteById(long id);
}
