package com.evverix.forgetmenot.presentation.screen.cardfilterforexercise

import app.card.db.KeyValueQueries
import app.cards.CardDeck
import app.cards.ExerciseCardModel
import app.presentation.time.LastTestedTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine

/**
 * Which of a deck's cards the exercise takes: a grade range, a "last tested" range and a limit on the
 * number of cards. Each is kept in the KeyValue group, so it stays for the next exercise and after a
 * restart.
 */
class CardFilter(private val keyValues: KeyValueQueries) {
    private val saved: Map<Long, String> = keyValues.selectAll { id, value -> id to value }.executeAsList().toMap()

    /** Both ends are inclusive; the last, at [MAX_GRADE], also takes in the grades above it. */
    private val _gradeRange = MutableStateFlow(saved[GRADE_RANGE_ID]?.split(",")
        ?.let { (first, last) -> first.toInt()..last.toInt() } ?: 0..MAX_GRADE)
    val gradeRange: StateFlow<IntRange> get() = _gradeRange

    /** Null: no lower bound (zero time); a card never tested counts as tested at zero time. */
    private val _lastTestedFrom = MutableStateFlow(parse(saved[LAST_TESTED_FROM_ID]))
    val lastTestedFrom: StateFlow<LastTestedTime?> get() = _lastTestedFrom

    /** Null: up to now. */
    private val _lastTestedTo = MutableStateFlow(parse(saved[LAST_TESTED_TO_ID]))
    val lastTestedTo: StateFlow<LastTestedTime?> get() = _lastTestedTo

    /** -1: no limit. */
    private val _limit = MutableStateFlow(saved[LIMIT_ID]?.toInt() ?: -1)
    val limit: StateFlow<Int> get() = _limit

    fun setGradeRange(range: IntRange) {
        keyValues.replace(GRADE_RANGE_ID, "${range.first},${range.last}")
        _gradeRange.value = range
    }

    /** Sets the lower bound of the "last tested" range ([isFrom]) or the upper one. */
    fun setLastTested(isFrom: Boolean, time: LastTestedTime?) {
        keyValues.replace(if (isFrom) LAST_TESTED_FROM_ID else LAST_TESTED_TO_ID, time?.let { "${it.amount},${it.unit}" } ?: "")
        (if (isFrom) _lastTestedFrom else _lastTestedTo).value = time
    }

    fun setLimit(limit: Int) {
        keyValues.replace(LIMIT_ID, limit.toString())
        _limit.value = limit
    }

    /** [deck]'s cards that are not learned and pass the filter, in the deck's order, up to the limit. */
    fun matchingCards(deck: CardDeck): List<ExerciseCardModel> {
        val range = gradeRange.value
        val from = lastTestedFrom.value?.toDateTime()
        val to = lastTestedTo.value?.toDateTime()
        val cards = deck.getCards().filter { card ->
            val testedAt = card.getLastTestedAt()
            !card.isLearned && (card.getGrade() in range || range.last == MAX_GRADE && card.getGrade() > MAX_GRADE) &&
                (from == null || testedAt != null && testedAt >= from) && (to == null || testedAt == null || testedAt <= to)
        }
        return if (limit.value == -1) cards else cards.take(limit.value)
    }

    /** The number of [deck]'s matching cards, again after each change of the filter. */
    fun matchingCount(deck: CardDeck): Flow<Int> =
        combine(gradeRange, lastTestedFrom, lastTestedTo, limit) { _, _, _, _ -> matchingCards(deck).size }

    companion object {
        /** The grade at the right end of the grade bar. */
        const val MAX_GRADE = 6
        private const val LIMIT_ID = 30L
        private const val GRADE_RANGE_ID = 31L
        private const val LAST_TESTED_FROM_ID = 32L
        private const val LAST_TESTED_TO_ID = 33L

        private fun parse(saved: String?): LastTestedTime? = saved?.takeIf { it.isNotEmpty() }?.split(",")
            ?.let { (amount, unit) -> LastTestedTime(amount.toInt(), LastTestedTime.TimeUnit.valueOf(unit)) }
    }
}
