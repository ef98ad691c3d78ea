package app.study.session2

import app.cards.CardDeck
import app.cards.ExerciseCardModel

/** The answer options of the quiz cards being built, by card id. */
object ExerciseCache {
    @JvmField
    val cache = HashMap<Long, List<String>>()

    /**
     * The [count] options for [card] (4 when bit 8 of [mask] is set): its own answer (its question
     * when [inverted]) and other answers of [deck], in random order when [shuffle].
     */
    @JvmStatic
    fun collect(holder: ExerciseCache, card: ExerciseCardModel, deck: CardDeck, inverted: Boolean, count: Int,
                shuffle: Boolean, mask: Int): List<String> = holder.cache.getOrPut(card.cardId) {
        val side = { c: ExerciseCardModel -> if (inverted) c.getQuestion() else c.getAnswer() }
        val others = deck.getCards().map(side).filter { it != side(card) }.distinct().shuffled()
        val options = others.take((if (mask and 8 != 0) 4 else count) - 1) + side(card)
        if (shuffle) options.shuffled() else options
    }
}
