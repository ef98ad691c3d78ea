/*
 * Maps a fullscreen item to its label in lowercase for the joined summaries.
 */
package app.settings

import app.speech.items.choice.FullscreenItem

internal object LowercaseTextMapper : (FullscreenItem) -> String {
    override fun invoke(item: FullscreenItem): String {
        return item.label.lowercase()
    }

}
