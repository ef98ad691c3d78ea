package app.entities

import app.cards.ExerciseCardModel
import app.model.Entity
import kotlin.reflect.KProperty1
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/** A card, as the player service reads it. */
typealias Card = ExerciseCardModel

/** Counts the times a study session saved changes to the cards being played. */
val cardChanges = MutableStateFlow(0)

/** The text of one of the card's sides ([Card.question] or [Card.answer]), read again after each save. */
fun Card.observe(side: KProperty1<Card, *>): Flow<String> =
    cardChanges.map { (side.get(this) as Entity.Property<*>).value as String }.distinctUntilChanged()
