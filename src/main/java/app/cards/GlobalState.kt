package app.cards

import app.card.db.AppDatabase
import app.collections.ReadOnlyCollection
import app.collections.ReadOnlyList
import app.db.model.CardDb
import app.db.model.DeckDb
import app.db.model.DeckListDb
import app.db.model.ExercisePreferenceDb
import app.db.model.ExercisePreferenceQueries
import app.model.Entity
import com.soywiz.klock.DateTime

/**
 * The decks and tags of the app, loaded from its database. Every change made to them, or to their
 * cards, is written back with the matching query.
 */
class GlobalState(@JvmField val database: AppDatabase) : Entity.Listener {
    var decks: ReadOnlyCollection<CardDeck> = loadDecks()
        set(value) {
            val kept = value.map { it.id }.toSet()
            for (deck in field.filter { it.id !in kept }) {
                deck.getCards().indices.forEach { database.cardQueries.deleteByDeckIdAndOrdinal(deck.id, it) }
                database.deckQueries.deleteById(deck.id)
            }
            val existing = field.map { it.id }.toSet()
            for (deck in value.filter { it.id !in existing }) {
                database.deckQueries.insertDeck(DeckDb(deck.id, deck.name, deck.createdAt,
                    deck.lastTestedAt?.let { u.b.a.d(it.unixMillis) }, deck.deckInfo.exercisePreferenceId, deck.isPinned))
                deck.getCards().forEachIndexed { ordinal, card -> insertCard(deck.id, ordinal, card) }
                deck.changes.listener = this
            }
            field = value
        }

    var tags: ReadOnlyCollection<Tag> = ReadOnlyList.copyOf(database.deckListQueries.selectAll().executeAsList()
        .map { row -> Tag(row.deckListId, row.name, row.color, row.deckIds).also { it.changes.listener = this } })
        private set

    /** Adds a deck list (a tag) of the given decks. */
    fun addTag(name: String, color: Int, deckIds: Set<Long>): Tag {
        val tag = Tag(Entity.newId(), name, color, deckIds)
        database.deckListQueries.insertDeckList(DeckListDb(tag.tagId, name, color, deckIds))
        tag.changes.listener = this
        tags = ReadOnlyList.copyOf(tags + tag)
        return tag
    }

    fun removeTag(tag: Tag) {
        database.deckListQueries.deleteById(tag.tagId)
        tags = ReadOnlyList.copyOf(tags - tag)
    }

    private fun loadDecks(): ReadOnlyCollection<CardDeck> {
        val cards = database.cardQueries.selectAll().executeAsList().groupBy({ it.deckId }) { row ->
            ExerciseCardModel(row.cardId, row.question, row.answer, row.lap, row.isLearned, row.grade,
                row.lastTestedAt?.let { DateTime(it.g) }, row.favorite, row.history, row.isUnfamiliar)
                .also { it.changes.listener = this }
        }
        return ReadOnlyList.copyOf(database.deckQueries.selectAll().executeAsList().map { row ->
            CardDeck(row.deckId, row.name, row.createdAt, row.lastTestedAt?.let { DateTime(it.g) },
                ReadOnlyList.copyOf(cards[row.deckId].orEmpty()), DeckInfo(row.exercisePreferenceId), row.isPinned)
                .also { it.changes.listener = this }
        })
    }

    /** Adds an empty deck with the new deck's name. */
    fun addDeck(newDeck: NewDeck): CardDeck {
        val deck = CardDeck(Entity.newId(), newDeck.name, System.currentTimeMillis().toDouble(), null,
            ReadOnlyList.copyOf(emptyList()), DeckInfo(0L) /* the default exercise preference */, false)
        decks = ReadOnlyList.copyOf(decks + deck)
        return deck
    }

    /** Gives the deck a new name. */
    fun renameDeck(deck: CardDeck, name: String) {
        database.deckQueries.updateName(name, deck.id)
        replaceDeck(deck, name, deck.deckInfo)
    }

    /** A deck's name and settings are fixed, so a changed copy takes its place. */
    private fun replaceDeck(deck: CardDeck, name: String, deckInfo: DeckInfo): CardDeck {
        val changed = CardDeck(deck.id, name, deck.createdAt, deck.lastTestedAt, deck.getCards(), deckInfo, deck.isPinned)
        changed.changes.listener = this
        decks = ReadOnlyList.copyOf(decks.map { if (it.id == deck.id) changed else it })
        return changed
    }

    /** The deck's exercise settings: its preference row, or the defaults while it has none. */
    fun exercisePreference(deck: CardDeck): ExercisePreferenceDb = exercisePreference(deck.deckInfo.exercisePreferenceId)

    fun exercisePreference(preferenceId: Long): ExercisePreferenceDb =
        preferences.selectAll().executeAsList().find { it.preferenceId == preferenceId }
            ?: ExercisePreferenceDb(preferenceId, "", false, 0, CardInversion.Off, true, TestingMethod.Manual,
                null, 0, 0, 0)

    /**
     * Changes one exercise setting of [deck] through [update]. A deck whose settings are not its own
     * (none yet, a preset's, or another deck's) first gets a preference row of its own, a copy of them.
     * Answers the deck as it now is.
     */
    fun updateExercisePreference(deck: CardDeck, update: (ExercisePreferenceQueries, Long) -> Unit): CardDeck {
        val preference = exercisePreference(deck)
        val isOwn = preferences.selectExistsById(preference.preferenceId).executeAsOne() && preference.name.isEmpty() &&
                decks.count { it.deckInfo.exercisePreferenceId == preference.preferenceId } == 1
        val current = if (isOwn) deck else {
            val id = Entity.newId()
            with(preference) {
                preferences.insertExercisePreference(ExercisePreferenceDb(id, "", randomOrder, pronunciationId,
                    cardInversion, isQuestionDisplayed, testingMethod, intervalSchemeId, gradingId, timeForAnswer,
                    pronunciationPlanId))
            }
            database.deckQueries.updatePreferenceId(id, deck.id)
            replaceDeck(deck, deck.name, DeckInfo(id))
        }
        update(preferences, current.deckInfo.exercisePreferenceId)
        return current
    }

    /** The deck's grading rules: its grading row, or the default while it has none. */
    fun grading(deck: CardDeck): Grading = exercisePreference(deck).gradingId.let { id ->
        database.gradingQueries.selectAll().executeAsList().find { it.gradingId == id }?.let(::Grading) ?: Grading.default
    }

    /** Whether the interval that the card's grade gives in its deck's scheme has passed since it was tested. */
    fun isExpired(card: ExerciseCardModel, deck: CardDeck): Boolean {
        val testedAt = card.getLastTestedAt() ?: return false
        val schemeId = exercisePreference(deck).intervalSchemeId ?: return false
        val interval = database.intervalQueries.selectAll().executeAsList()
            .filter { it.intervalSchemeId == schemeId }.lastOrNull { it.grade <= card.getGrade() } ?: return false
        return testedAt + interval.value < DateTime.now()
    }

    private val preferences: ExercisePreferenceQueries get() = database.exercisePreferenceQueries

    /** The saved presets: named exercise preferences, listed in SharedExercisePreference. */
    fun presets(): List<ExercisePreferenceDb> {
        val ids = database.sharedExercisePreferenceQueries.selectAll().executeAsList()
        return preferences.selectAll().executeAsList().filter { it.preferenceId in ids }
    }

    /** Saves the deck's settings as a preset named [name]. */
    fun savePreset(deck: CardDeck, name: String) {
        val id = Entity.newId()
        with(exercisePreference(deck)) {
            preferences.insertExercisePreference(ExercisePreferenceDb(id, name, randomOrder, pronunciationId, cardInversion,
                isQuestionDisplayed, testingMethod, intervalSchemeId, gradingId, timeForAnswer, pronunciationPlanId))
        }
        database.sharedExercisePreferenceQueries.insert(id)
    }

    /** Gives the deck the preset's settings; its own row, now unused, goes. Answers the deck as it now is. */
    fun applyPreset(deck: CardDeck, presetId: Long): CardDeck {
        database.deckQueries.updatePreferenceId(presetId, deck.id)
        val changed = replaceDeck(deck, deck.name, DeckInfo(presetId))
        preferences.deleteUnused()
        return changed
    }

    /** Removes the preset from the saved ones; decks that have its settings keep them. */
    fun removePreset(presetId: Long) {
        database.sharedExercisePreferenceQueries.delete(presetId)
        preferences.deleteUnused()
    }

    /** Takes the cards with [cardIds] out of their decks and puts them at the end of [target]. */
    fun moveCards(cardIds: Set<Long>, target: CardDeck) {
        val moving = decks.flatMap { it.getCards() }.filter { it.cardId in cardIds && it !in target.getCards() }
        for (deck in decks.filter { it !== target && it.getCards().any { card -> card in moving } }) {
            deck.setCards(ReadOnlyList.copyOf(deck.getCards().filter { it !in moving }))
        }
        target.setCards(ReadOnlyList.copyOf(target.getCards() + moving))
    }

    /** Puts new cards with the question and answer of the cards with [cardIds] at the end of [target]. */
    fun copyCards(cardIds: Set<Long>, target: CardDeck) {
        val copies = decks.flatMap { it.getCards() }.filter { it.cardId in cardIds }.map {
            ExerciseCardModel(Entity.newId(), it.getQuestion(), it.getAnswer(), 0, false, 0, null, false, "", false)
        }
        target.setCards(ReadOnlyList.copyOf(target.getCards() + copies))
    }

    /**
     * Tags keep only the ids of the decks that still exist.
     */
    fun dropMissingDeckIds() {
        val ids = decks.map { it.id }.toSet()
        tags.filter { !ids.containsAll(it.getDeckIds()) }.forEach { tag -> tag.setDeckIds(tag.getDeckIds().filter { it in ids }.toSet()) }
    }

    private fun insertCard(deckId: Long, ordinal: Int, card: ExerciseCardModel) {
        database.cardQueries.insertCard(CardDb(card.cardId, deckId, ordinal, card.getQuestion(), card.getAnswer(),
            card.getLap(), card.isLearned(), card.getGrade(), card.getLastTestedAt()?.let { u.b.a.d(it.unixMillis) },
            card.isFavorite(), card.getHistory(), card.isUnfamiliar()))
        card.changes.listener = this
    }

    @Suppress("UNCHECKED_CAST")
    override fun changed(entity: Entity<*>, property: String, oldValue: Any?, newValue: Any?) {
        val cards = database.cardQueries
        when (entity) {
            is ExerciseCardModel -> when (property) {
                "question" -> cards.updateQuestion(newValue as String, entity.cardId)
                "answer" -> cards.updateAnswer(newValue as String, entity.cardId)
                "lap" -> cards.updateLap(newValue as Int, entity.cardId)
                "isLearned" -> cards.updateLearned(newValue as Boolean, entity.cardId)
                "grade" -> cards.updateGrade(newValue as Int, entity.cardId)
                "lastTestedAt" -> cards.updateLastTestedAt((newValue as DateTime?)?.let { u.b.a.d(it.unixMillis) }, entity.cardId)
                "isFavorite" -> cards.updateFavorite(newValue as Boolean, entity.cardId)
                "history" -> cards.updateHistory(newValue as String, entity.cardId)
                "isUnfamiliar" -> cards.updateUnfamiliar(newValue as Boolean, entity.cardId)
            }
            is CardDeck -> {
                val old = oldValue as List<ExerciseCardModel>
                val new = newValue as List<ExerciseCardModel>
                val newIds = new.map { it.cardId }.toSet()
                old.forEachIndexed { ordinal, card ->
                    if (card.cardId !in newIds) cards.deleteByDeckIdAndOrdinal(entity.id, ordinal)
                }
                val oldOrdinals = old.withIndex().associate { (ordinal, card) -> card.cardId to ordinal }
                new.forEachIndexed { ordinal, card ->
                    when (oldOrdinals[card.cardId]) {
                        null -> insertCard(entity.id, ordinal, card)
                        ordinal -> Unit
                        else -> cards.updateOrdinal(ordinal, card.cardId)
                    }
                }
            }
            is Tag -> when (property) {
                "name" -> database.deckListQueries.updateName(newValue as String, entity.tagId)
                "color" -> database.deckListQueries.updateColor(newValue as Int, entity.tagId)
                "deckIds" -> database.deckListQueries.updateDeckIds(newValue as Set<Long>, entity.tagId)
            }
        }
    }
}
