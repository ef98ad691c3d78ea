package app.speech

import android.content.Context
import billing.Store
import java.util.concurrent.TimeUnit

/**
 * The membership: active once bought from the store; until then a trial of [TRIAL_DAYS] days from the
 * app's first install, then expired.
 */
object Membership {
    const val PRODUCT_ID = "membership"
    const val TRIAL_DAYS = 14

    fun isActive(context: Context): Boolean = Store.isPurchased(PRODUCT_ID)

    fun isTrial(context: Context): Boolean = !isActive(context) && daysLeft(context) > 0

    /** Whole days of the trial still to come, counted from the first install time; never below 0. */
    fun daysLeft(context: Context): Int {
        val installedAt = context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
        val daysUsed = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - installedAt)
        return (TRIAL_DAYS - daysUsed).coerceIn(0, TRIAL_DAYS.toLong()).toInt()
    }
}
