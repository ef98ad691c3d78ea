package app.client.core.presentation.screen.cardsimport.cardsfile.sourcetext.fileformat

import app.client.core.domain.logic.importing.FileFormat

/** What the file-format popup of the import screen sends. */
sealed class FileFormatEvent {
    /** The source text is to be read with [fileFormat]. */
    class FileFormatSelected(val fileFormat: FileFormat) : FileFormatEvent()

    /** The user's own [fileFormat] is to be edited. */
    class EditFileFormatButtonClicked(val fileFormat: FileFormat) : FileFormatEvent()

    /** The read-only [fileFormat] is to be shown. */
    class ViewFileFormatButtonClicked(val fileFormat: FileFormat) : FileFormatEvent()
}
