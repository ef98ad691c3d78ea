/*
 * Turns a PlayerState into display flows: a position label, the visible side of the current card,
 * and the playing and auto-play flags.
 */
package app.playerservice

import app.domain.player.CardsDeckState
import app.player.session.state.PlayerState
import app.base.observe
import app.entities.Card
import app.entities.observe
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

class PlayerServiceModel(
    val playerState: PlayerState
) {
    /**
     * Index 2 in a list of 5 cards gives "3/5"; an empty list gives null.
     */
    val cardPosition: Flow<String?> = combine(
        playerState.observe(PlayerState::currentPosition),
        playerState.observe(PlayerState::playingCards)
    ) { index: Int, playingCards: List<CardsDeckState> ->
        if (playingCards.isNotEmpty()) "${index + 1}/${playingCards.size}"
        else null
    }

    /**
     * The card list is read only when the position changes, so a new list at the same position
     * does not re-emit; flatMapLatest drops the previous card's flows.
     */
    val currentCard: Flow<String> = playerState.observe(PlayerState::currentPosition)
        .flatMapLatest { index: Int ->
            val cardDeckState: CardsDeckState? = playerState.playingCards.getOrNull(index)
            if (cardDeckState != null) {
                cardDeckState.observe(CardsDeckState::isInverted).flatMapLatest { isInverted: Boolean ->
                    if (isInverted) cardDeckState.card.observe(Card::answer)
                    else cardDeckState.card.observe(Card::question)
                }
            } else {
                // An index outside the list yields an empty string rather than failing.
                flowOf("")
            }
        }

    val isPlaying: Flow<Boolean> = playerState.observe(PlayerState::isPlaying)

    val isAutoPlayEnabled: Flow<Boolean> = playerState.observe(PlayerState::isAutoPlayEnabled)
}
