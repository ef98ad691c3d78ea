package com.evverix.forgetmenot.presentation.screen.dsvformat

import app.cards.DeckName
import app.client.core.domain.logic.importing.FileFormat
import kotlinx.coroutines.flow.MutableStateFlow
import org.apache.commons.csv.CSVFormat

/** The DSV format screen's state: the format shown, and its name and settings as changed, unsaved until Save. */
class DsvFormatState(format: FileFormat) {
    val format = MutableStateFlow(format)
    val name = MutableStateFlow(format.name)
    val csvFormat = MutableStateFlow(format.csvFormat)

    /** The user's own formats are edited; the predefined ones only shown. */
    val isEditable get() = !format.value.isPredefined

    /** Changes the settings, when the format is editable and takes the change (commons-csv refuses some). */
    fun change(update: (CSVFormat) -> CSVFormat) {
        if (isEditable) runCatching { update(csvFormat.value) }.onSuccess { csvFormat.value = it }
    }
}

/**
 * Empty when blank, occupied when another format of [formats] has the name, else valid; the format
 * being edited keeps its own name.
 */
fun String.toFormatName(formats: List<FileFormat>, edited: FileFormat?): DeckName = when {
    isBlank() -> DeckName.EMPTY
    formats.any { it.id != edited?.id && it.name == trim() } -> DeckName.OCCUPIED
    else -> DeckName.VALID
}
