/*
 * Holds one stored CSV file format as twenty-one public final fields, with equals and hashCode
 * computed over all of them, so two rows with equal values are equal. The settings match options
 * of the CSVFormat class in Apache Commons CSV. Single characters and markers are held as strings,
 * while quoteMode keeps that library's QuoteMode enum. The nested adapter holds the SQLDelight
 * ColumnAdapter that converts QuoteMode to and from a String.
 */
package com.example.cards.data;

import com.squareup.sqldelight.ColumnAdapter;
import java.util.Objects;
import org.apache.commons.csv.QuoteMode;

/**
 * Row of FileFormatDb: a named CSV format with the settings of its CSVFormat.
 */
public final class FileFormatDb {
    public final long id;
    public final String name;
    public final String extension;
    /**
     * Characters are held as Strings, and any of these may be null; equals compares them with
     * Objects.equals.
     */
    public final String delimiter;
    public final boolean trailingDelimiter;
    public final String quoteCharacter;
    /**
     * Enum constants, compared in equals by identity, with null equal only to null.
     */
    public final QuoteMode quoteMode;
    public final String escapeCharacter;
    public final String nullString;
    public final boolean ignoreSurroundingSpaces;
    public final boolean trim;
    public final boolean ignoreEmptyLines;
    public final String recordSeparator;
    public final String commentMarker;
    public final boolean skipHeaderRecord;
    public final String header;
    public final boolean ignoreHeaderCase;
    public final boolean allowDuplicateHeaderNames;
    public final boolean allowMissingColumnNames;
    public final String headerComments;
    public final boolean autoFlush;

    /**
     * Takes every field in declared order and stores each reference as given; nothing is checked
     * or defaulted, so nulls pass through.
     */
    public FileFormatDb(long id, String name, String extension, String delimiter, boolean trailingDelimiter, String quoteCharacter, QuoteMode quoteMode, String escapeCharacter, String nullString, boolean ignoreSurroundingSpaces, boolean trim, boolean ignoreEmptyLines, String recordSeparator, String commentMarker, boolean skipHeaderRecord, String header, boolean ignoreHeaderCase, boolean allowDuplicateHeaderNames, boolean allowMissingColumnNames, String headerComments, boolean autoFlush) {
        this.id = id;
        this.name = name;
        this.extension = extension;
        this.delimiter = delimiter;
        this.trailingDelimiter = trailingDelimiter;
        this.quoteCharacter = quoteCharacter;
        this.quoteMode = quoteMode;
        this.escapeCharacter = escapeCharacter;
        this.nullString = nullString;
        this.ignoreSurroundingSpaces = ignoreSurroundingSpaces;
        this.trim = trim;
        this.ignoreEmptyLines = ignoreEmptyLines;
        this.recordSeparator = recordSeparator;
        this.commentMarker = commentMarker;
        this.skipHeaderRecord = skipHeaderRecord;
        this.header = header;
        this.ignoreHeaderCase = ignoreHeaderCase;
        this.allowDuplicateHeaderNames = allowDuplicateHeaderNames;
        this.allowMissingColumnNames = allowMissingColumnNames;
        this.headerComments = headerComments;
        this.autoFlush = autoFlush;
    }

    @Override
    public boolean equals(Object other) {
        // instanceof is false for null, so equals(null) returns false. The class is final, so no
        // subclass instance can match.
        if (!(other instanceof FileFormatDb)) {
            return false;
        }
        FileFormatDb that = (FileFormatDb) other;
        // Primitives and the enum compare with ==, other references with Objects.equals, which
        // counts two nulls as equal.
        return id == that.id
                && Objects.equals(name, that.name)
                && Objects.equals(extension, that.extension)
                && Objects.equals(delimiter, that.delimiter)
                && trailingDelimiter == that.trailingDelimiter
                && Objects.equals(quoteCharacter, that.quoteCharacter)
                && quoteMode == that.quoteMode
                && Objects.equals(escapeCharacter, that.escapeCharacter)
                && Objects.equals(nullString, that.nullString)
                && ignoreSurroundingSpaces == that.ignoreSurroundingSpaces
                && trim == that.trim
                && ignoreEmptyLines == that.ignoreEmptyLines
                && Objects.equals(recordSeparator, that.recordSeparator)
                && Objects.equals(commentMarker, that.commentMarker)
                && skipHeaderRecord == that.skipHeaderRecord
                && Objects.equals(header, that.header)
                && ignoreHeaderCase == that.ignoreHeaderCase
                && allowDuplicateHeaderNames == that.allowDuplicateHeaderNames
                && allowMissingColumnNames == that.allowMissingColumnNames
                && Objects.equals(headerComments, that.headerComments)
                && autoFlush == that.autoFlush;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so equal rows give equal hashes;
        // Objects.hash boxes the long and the booleans.
        return Objects.hash(id, name, extension, delimiter, trailingDelimiter, quoteCharacter, quoteMode, escapeCharacter, nullString, ignoreSurroundingSpaces, trim, ignoreEmptyLines, recordSeparator, commentMarker, skipHeaderRecord, header, ignoreHeaderCase, allowDuplicateHeaderNames, allowMissingColumnNames, headerComments, autoFlush);
    }

    /**
     * Holds the one column adapter this row type declares, for quoteMode.
     */
    public static final class FileFormatDbAdapter {
        /**
         * Maps a QuoteMode to the String stored in its column and back.
         */
        public final ColumnAdapter<QuoteMode, String> quoteModeAdapter;

        public FileFormatDbAdapter(ColumnAdapter<QuoteMode, String> quoteModeAdapter) {
            this.quoteModeAdapter = quoteModeAdapter;
        }
    }
}
