package app.utils

import android.content.Context
import android.content.res.Resources
import kotlin.math.roundToInt

/** Density-independent pixels as pixels of this screen. */
fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

/** The height of the system's status bar in pixels, 0 where the system names none. */
fun Context.getStatusBarHeight(): Int {
    val id = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (id > 0) resources.getDimensionPixelSize(id) else 0
}
