package app.presentation.time

import android.content.Context
import androidx.annotation.PluralsRes
import com.evverix.forgetmenot.R
import com.soywiz.klock.DateTime
import com.soywiz.klock.DateTimeSpan

/** A bound of the card filter's "last tested" range: [amount] [unit]s before now. */
data class LastTestedTime(val amount: Int, val unit: TimeUnit) {
    enum class TimeUnit(@PluralsRes val plurals: Int) {
        Hours(R.plurals.hours),
        Days(R.plurals.days),
        Months(R.plurals.months)
    }

    /** The amount with its unit, as "3 days". */
    fun format(context: Context): String = context.resources.getQuantityString(unit.plurals, amount, amount)

    /** The moment this time stands for, counted back from now. */
    fun toDateTime(): DateTime = DateTime.now() - when (unit) {
        TimeUnit.Hours -> DateTimeSpan(hours = amount)
        TimeUnit.Days -> DateTimeSpan(days = amount)
        TimeUnit.Months -> DateTimeSpan(months = amount)
    }
}
