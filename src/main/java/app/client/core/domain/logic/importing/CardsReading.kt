package app.client.core.domain.logic.importing

import org.apache.commons.csv.CSVParser

/** What the text of a file gives when it is read with a file format. */
sealed class CardsReading {
    /** Each record's first column as a question and its second as an answer. */
    class Cards(val cards: List<Pair<String, String>>) : CardsReading()

    /** The record that starts on [line] has fewer than two columns. */
    class TooFewColumns(val line: Long) : CardsReading()

    /** The format can't read the text at [line]. */
    class Unreadable(val line: Long) : CardsReading()
}

/** Reads [text] as records of this format: all of them become cards, or none do. */
fun FileFormat.readCards(text: String): CardsReading {
    // The line after the last record read, where the next one starts.
    var line = 1L
    return try {
        val parser = CSVParser.parse(text, csvFormat)
        CardsReading.Cards(parser.map { record ->
            if (record.size() < 2) return CardsReading.TooFewColumns(line)
            line = parser.currentLineNumber + 1
            record[0] to record[1]
        })
    } catch (e: Exception) {
        // commons-csv reports a record or header that it can't read with an IOException, or with an
        // IllegalStateException or IllegalArgumentException around one.
        CardsReading.Unreadable(line)
    }
}
