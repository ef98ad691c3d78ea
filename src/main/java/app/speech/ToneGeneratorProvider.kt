/*
 * Provides a ToneGenerator on the music stream at maximum volume, or null if construction throws,
 * with instance as one shared provider.
 */
package app.speech

import android.media.AudioManager
import android.media.ToneGenerator

class ToneGeneratorProvider : () -> ToneGenerator? {
    override fun invoke(): ToneGenerator? {
        var toneGenerator: ToneGenerator? = null
        try {
            toneGenerator = ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME)
        } catch (_: Throwable) {
        }
        return toneGenerator
    }

    companion object {
        val instance = ToneGeneratorProvider()
    }
}
