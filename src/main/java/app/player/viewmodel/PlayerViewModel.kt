/*
 * Turns player, deck and speaker state into Flows for a player screen to observe. The deck list
 * and the current deck feed currentDeck, and the per-deck flows hang off it: progress counts, the
 * card list, the pause flag and the language pair. The language pair and the pause flag pick
 * currentLanguage. That language picks a voice, which goes into both speech bundles. Each
 * deck-bound flow uses flatMapLatest, so a deck switch drops the old deck's subscriptions, and
 * most flows are de-duplicated and moved to Dispatchers.Default.
 */
package app.player.viewmodel

import java.util.Locale
import app.base.observe
import app.cards.Deck
import app.cards.DeckSettings
import app.cards.GlobalState
import app.cards.Pronunciation
import app.cards.contents
import app.cards.pronunciation
import app.cards.settings
import app.player.session.CardDeckState
import app.player.session.DeckProgress
import app.player.session.state.PlayerState
import app.speech.Speaker
import app.speech.Speaker.SpeakerStatus
import app.speech.Speaker.Voice
import app.ui.property.CardListItem
import app.ui.property.SpeakingInfo
import app.ui.property.SpeakingState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * Only playerState is kept as a property; speakerImpl and globalState are read only while the
 * flows below are built.
 */
class PlayerViewModel(
    val playerState: PlayerState,
    speakerImpl: Speaker,
    globalState: GlobalState,
) {
    /**
     * Every deck-driven flow below starts from this stream, either directly or through
     * currentDeck.
     */
    val decks: Flow<List<CardDeckState>> =
        playerState.flowOf(PlayerState::decks)
            .flowOn(Dispatchers.Default)

    /**
     * Emits true for an empty deck list, so the screen can show an empty state.
     */
    val isEmpty: Flow<Boolean> = decks.map { it.isEmpty() }

    /**
     * Re-emits whenever the deck list changes, not only when the current deck changes. Null
     * current decks are dropped, and repeated equal values are suppressed.
     */
    val currentDeck: Flow<CardDeckState> = decks
        .combine(playerState.flowOf(PlayerState::currentDeck)) { _, currentDeck -> currentDeck }
        .filterNotNull()
        .distinctUntilChanged()
        .share()

    /**
     * Re-emits when decks change. Emissions closer than 10 ms collapse into the last one.
     */
    val title: Flow<String> = playerState.flowOf(PlayerState::title)
        .combine(decks) { title, _ -> title }
        .debounce(10)
        .flowOn(Dispatchers.Default)

    /**
     * When the deck switches, the count comes from the new deck's progress; equal counts from
     * different decks emit only once.
     */
    val playedCardCount = currentDeck
        .flatMapLatest { it.progress.observe(DeckProgress::playedCardCount) }
        .distinctUntilChanged()
        .flowOn(Dispatchers.Default)

    /**
     * The item list is read once for each deck emission. A card-id change only re-marks the
     * current item. A null group yields null, not an empty list.
     */
    val cardItems = currentDeck
        .flatMapLatest { deckState ->
            val items = deckState.deck.contents.currentGroup?.items
            // Each new current card id rebuilds the whole list from the captured items, flagging
            // the one item whose id matches.
            deckState.progress.observe(DeckProgress::currentCardId)
                .map { currentCardId ->
                    items?.map { item -> CardListItem(item.id, item.text, currentCardId == item.id) }
                }
        }
        .distinctUntilChanged()
        .flowOn(Dispatchers.Default)

    /**
     * Follows only the current deck's progress; a deck switch resubscribes.
     */
    val hasCardsLeft = currentDeck
        .flatMapLatest { it.progress.observe(DeckProgress::hasCardsLeft) }
        .distinctUntilChanged()
        .flowOn(Dispatchers.Default)

    /**
     * Any value other than true becomes false, so subscribers always get a plain Boolean.
     */
    val isPlaying = playerState.flowOf(PlayerState::isPlaying)
        .map { it == true }
        .distinctUntilChanged()

    val isSpeakerBusy = playerState.flowOf(PlayerState::isSpeakerBusy)
        .map { it == true }
        .distinctUntilChanged()

    /**
     * Emits nothing until currentDeck has a non-null deck.
     */
    val isPaused = currentDeck.flatMapLatest { it.flowOf(CardDeckState::isPlayerPaused) }
        .distinctUntilChanged()

    /**
     * flatMapLatest drops the previous deck's language subscriptions when the current deck
     * switches.
     */
    val currentLanguages: Flow<Pair<Locale, Locale>> = currentDeck
        .flatMapLatest { deckState ->
            val pronunciation = deckState.deck.observe(Deck::settings)
                .flatMapLatest { it.observe(DeckSettings::pronunciation) }
                .share()
            // Emits only after all three inputs have produced a value, then again on any change.
            combine(
                pronunciation.flatMapLatest { it.observe(Pronunciation::questionLanguage) },
                pronunciation.flatMapLatest { it.observe(Pronunciation::answerLanguage) },
                deckState.flowOf(CardDeckState::isInverted),
            ) { questionLanguage, answerLanguage, isInverted ->
                // an inverted deck swaps the two languages
                if (isInverted) answerLanguage to questionLanguage else questionLanguage to answerLanguage
            }
        }

    /**
     * isPlaying and isSpeakerBusy are ignored and only force a fresh emission. With question en
     * and answer fr, not inverted: playing gives en, paused gives fr; inverted, paused gives en.
     */
    val currentLanguage: Flow<Locale> = combine(
        currentLanguages,
        isPlaying,
        isSpeakerBusy,
        isPaused,
    ) { languages, _, _, paused -> if (paused) languages.second else languages.first }
        .share()

    /**
     * A language change cancels the lookup for the previous language; a null voice is passed
     * through.
     */
    val voice: Flow<Voice?> = currentLanguage
        .flatMapLatest { speakerImpl.voiceFor(it) }
        .distinctUntilChanged()
        .share()

    /**
     * Stays silent until status, voice and the voice list have each emitted once.
     */
    val speakingState: Flow<SpeakingState> = combine(
        speakerImpl.state.flowOf(Speaker.State::status),
        voice,
        speakerImpl.state.flowOf(Speaker.State::availableVoices),
    ) { status, currentVoice, availableVoices -> SpeakingState(status, currentVoice, availableVoices) }
        .distinctUntilChanged()
        .flowOn(Dispatchers.Default)

    /**
     * Repeated equal speaking flags from the speaker are dropped.
     */
    val isSpeaking = speakerImpl.state.flowOf(Speaker.State::isSpeaking)
        .distinctUntilChanged()
        .flowOn(Dispatchers.Default)

    /**
     * Bundles five sources; a change in any one of them emits a new SpeakingInfo.
     */
    val speakingInfo: Flow<SpeakingInfo> = combine(
        speakerImpl.state.flowOf(Speaker.State::currentUtterance),
        currentLanguage,
        voice,
        speakerImpl.state.flowOf(Speaker.State::isInitialized),
        speakerImpl.state.flowOf(Speaker.State::defaultEngine),
    ) { utterance, language, currentVoice, isInitialized, defaultEngine ->
        SpeakingInfo(utterance, language, currentVoice, isInitialized, defaultEngine)
    }
        .distinctUntilChanged()
        .flowOn(Dispatchers.Default)

    /**
     * Passed through without de-duplication, so repeated equal statuses reach subscribers.
     */
    val speakerStatus: Flow<SpeakerStatus?> = speakerImpl.speakerStatus
        .flowOn(Dispatchers.Default)

    val isSpeechEnabled = playerState.flowOf(PlayerState::isSpeechEnabled)
        .distinctUntilChanged()
        .flowOn(Dispatchers.Default)

    /**
     * The deckCount value is discarded and only triggers a re-emission. A null position text maps
     * to IdleMessage.
     */
    val positionText: Flow<PlayerMessage> = playerState.flowOf(PlayerState::positionText)
        .combine(globalState.observe(GlobalState::deckCount)) { positionText, _ ->
            if (positionText == null) PlayerMessage.IdleMessage
            else PlayerMessage.TextMessage(positionText.toString())
        }

    val isShowingTooltip = playerState.flowOf(PlayerState::isShowingTooltip)
        .distinctUntilChanged()
        .flowOn(Dispatchers.Default)

    /**
     * A plain read of playerState at call time, not a flow, so it will not update observers.
     */
    val cardCount: Int
        get() = playerState.cardCount

    /**
     * Sealed, so a when over TextMessage and IdleMessage is exhaustive without an else branch.
     */
    sealed class PlayerMessage {
        class TextMessage(val text: String) : PlayerMessage()
        object IdleMessage : PlayerMessage()
    }

}
