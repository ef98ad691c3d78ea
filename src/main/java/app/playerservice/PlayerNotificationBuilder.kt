/*
 * Builds and posts the player service's foreground notification from three fields the service sets
 * before each show(): the title from currentCard, the text from cardPosition, and one action
 * button. The button's PendingIntent starts PlayerService again with ACTION_PAUSE while playing,
 * or ACTION_RESUME otherwise. The channel is created once, at construction, on Android O and
 * later, where a notification needs a channel before it can be posted.
 */
package app.playerservice

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.evverix.forgetmenot.R
import com.evverix.forgetmenot.presentation.screen.player.service.PlayerService

/**
 * The player service's notification: the card being played, its position, and Pause or Resume. While it
 * shows, the service runs in the foreground.
 */
class PlayerNotificationBuilder(private val service: PlayerService) {
    /**
     * Null leaves the notification's text line empty.
     */
    var cardPosition: String? = null
    var currentCard = ""
    var isPlaying = false

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Low importance posts the notification without sound; creating a channel whose id
            // already exists does no harm.
            val channel = NotificationChannel(CHANNEL_ID, service.getString(R.string.autoplay), NotificationManager.IMPORTANCE_LOW)
            (service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
        }
    }

    fun show() {
        val action = if (isPlaying) ACTION_PAUSE else ACTION_RESUME
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its action
        // on each show, so the button sends the latest action.
        val intent = PendingIntent.getService(service, 0, Intent(service, PlayerService::class.java).setAction(action),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val notification = NotificationCompat.Builder(service, CHANNEL_ID)
            .setSmallIcon(if (isPlaying) android.R.drawable.ic_media_play else android.R.drawable.ic_media_pause)
            .setContentTitle(currentCard)
            .setContentText(cardPosition)
            .addAction(if (isPlaying) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play,
                service.getString(if (isPlaying) R.string.pause else R.string.play), intent)
            .build()
        // Calling this again with the same id replaces the shown notification, so each show()
        // updates it in place.
        service.startForeground(NOTIFICATION_ID, notification)
    }

    companion object {
        const val ACTION_RESUME = "com.example.forgetmenot.ACTION_RESUME"
        const val ACTION_PAUSE = "com.example.forgetmenot.ACTION_PAUSE"
        private const val CHANNEL_ID = "player"
        private const val NOTIFICATION_ID = 1
    }
}
