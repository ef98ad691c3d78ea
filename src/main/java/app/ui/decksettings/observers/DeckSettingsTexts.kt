/*
 * Turns each deck setting shown in the settings rows into its text, using the context's resources.
 */
package app.ui.decksettings.observers

import android.content.Context
import app.cards.CardInversion
import app.cards.CardsGroup
import app.cards.Grading
import app.cards.PronunciationPlan
import app.cards.TestingMethod
import com.evverix.forgetmenot.R

/**
 * Indexes the array by ordinal, so its entries must follow the enum's order. The same holds for
 * testing methods, wrong-answer rules and pronunciation plans.
 */
fun cardInversionToText(cardInversion: CardInversion, context: Context): String =
    context.resources.getStringArray(R.array.card_inversions)[cardInversion.ordinal]

fun questionDisplayToText(isQuestionDisplayed: Boolean, context: Context): String =
    context.getString(if (isQuestionDisplayed) R.string.yes else R.string.no)

fun testingMethodToText(testingMethod: TestingMethod, context: Context): String =
    context.resources.getStringArray(R.array.testing_methods)[testingMethod.ordinal]

/**
 * No intervals read as off; otherwise each interval's text is joined with the default ", "
 * separator.
 */
fun intervalsToText(intervals: CardsGroup, context: Context): String =
    if (intervals.intervals.isEmpty()) context.getString(R.string.off)
    else intervals.intervals.joinToString { context.getString(R.string.interval_of_grade, it.grade, it.value.toString()) }

fun gradingToText(grading: Grading, context: Context): String = context.getString(R.string.grading_text,
    context.resources.getStringArray(R.array.wrong_answer_rules)[grading.onFirstWrongAnswer.ordinal],
    context.getString(if (grading.askAgain) R.string.asked_again else R.string.not_asked_again))

/**
 * Zero seconds means off; e.g. 20 gives the seconds string filled with 20.
 */
fun motivationalTimerToText(seconds: Int, context: Context): String =
    if (seconds == 0) context.getString(R.string.off) else context.getString(R.string.seconds, seconds)

fun pronunciationPlanToText(pronunciationPlan: PronunciationPlan, context: Context): String =
    context.resources.getStringArray(R.array.pronunciation_plans)[pronunciationPlan.ordinal]
