/*
 * On the first view creation, finds the deck with the id argument in the global state and makes a
 * PlayerState for it. It stores that state in PlayerServiceComponents and sends the resume command
 * to PlayerService, so the service plays the state this screen shows. A PlayerViewModel over the
 * same state and the shared speaker gives six flows, each collected in the view's coroutine scope
 * to update one view. Play sends pause or resume, depending on the state. Destroying the fragment
 * stops the service, and resume and pause switch the activity between the player's fullscreen
 * setting and the one for other places.
 */
package com.evverix.forgetmenot.presentation.screen.player

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.App
import app.player.PlayerServiceComponents
import app.player.session.state.PlayerState
import app.player.viewmodel.PlayerViewModel
import app.playerservice.PlayerNotificationBuilder
import app.speech.Speaker.SpeakerStatus
import app.speech.component.SpeechComponent
import app.ui.ids.screen.common.base.BaseFragment
import app.ui.property.CardListItem
import app.settings.OptionAdapter
import com.evverix.forgetmenot.R
import com.evverix.forgetmenot.presentation.common.mainactivity.MainActivity
import com.evverix.forgetmenot.presentation.screen.exercisesettings.ExerciseSettingsFragment
import com.evverix.forgetmenot.presentation.screen.player.service.PlayerService
import com.evverix.forgetmenot.presentation.screen.cardeditor.CardEditorFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * The card player: a deck's cards spoken in turn by the player service, which this screen starts. It shows
 * the cards with the current one marked, where the player is and how it speaks; Play and Pause work as the
 * notification's button does, and the current card can be edited. Leaving the screen ends autoplay.
 */
class PlayerFragment : BaseFragment() {
    /** The player this screen made; kept while the card editor is over it. */
    var playerState: PlayerState? = null
        /**
         * Set only in onViewCreated. A later view creation for the same fragment reuses the state
         * and sends no second resume command.
         */
        private set

    /**
     * Rows use the platform single-choice layout, labelled by each item's text and checked by its
     * isSelected.
     */
    private val cardList = OptionAdapter<CardListItem>(android.R.layout.simple_list_item_single_choice, { it.text },
        { it.isSelected }) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_player, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The local name shadows the property. The state is put in PlayerServiceComponents before
        // the service is started with resume. first throws NoSuchElementException if no deck has
        // the id.
        val playerState = playerState ?: PlayerState.of(App.instance.globalState.decks.first { it.id == requireArguments().getLong(ARG_DECK_ID) })
            .also {
                playerState = it
                PlayerServiceComponents.playerState = it
                command(PlayerNotificationBuilder.ACTION_RESUME)
            }
        val viewModel = PlayerViewModel(playerState, SpeechComponent.instance.speaker, App.instance.globalState)
        view.findViewById<RecyclerView>(R.id.cardListRecycler).adapter = cardList
        view.findViewById<View>(R.id.backButton).setOnClickListener { requireActivity().onBackPressed() }
        val playButton = view.findViewById<Button>(R.id.playButton)
        playButton.setOnClickListener {
            // isPlaying is read at tap time, so each tap sends the opposite of what is playing
            // then.
            command(if (playerState.isPlaying) PlayerNotificationBuilder.ACTION_PAUSE else PlayerNotificationBuilder.ACTION_RESUME)
        }
        view.findViewById<View>(R.id.editCardButton).setOnClickListener {
            ExerciseSettingsFragment.open(parentFragmentManager, CardEditorFragment.create(this))
        }
        show(viewModel.title) { view.findViewById<TextView>(R.id.titleTextView).text = it }
        show(viewModel.cardItems) { cardList.submitList(it.orEmpty()) }
        show(viewModel.isPlaying) { playButton.setText(if (it) R.string.pause else R.string.play) }
        // Any message that is not a TextMessage, null included, shows the stopped text.
        show(viewModel.positionText) { message ->
            view.findViewById<TextView>(R.id.positionTextView).text =
                (message as? PlayerViewModel.PlayerMessage.TextMessage)?.text ?: getString(R.string.player_stopped)
        }
        // Checked in order: initializing, failed, then no voice while voices are available. A
        // missing voice with an empty voice list shows nothing, and so does a ready speaker with a
        // voice.
        show(viewModel.speakingState) { state ->
            view.findViewById<TextView>(R.id.speakingStateTextView).text = when {
                state.status == SpeakerStatus.Initializing -> getString(R.string.speech_starting)
                state.status == SpeakerStatus.Failed -> getString(R.string.speech_unavailable)
                state.voice == null && state.availableVoices.isNotEmpty() -> getString(R.string.no_voice_for_language)
                else -> ""
            }
        }
        // An unknown language shows text_unknown. The voice falls back to the default engine's
        // name, then to the same text.
        show(viewModel.speakingInfo) { info ->
            view.findViewById<TextView>(R.id.speakingInfoTextView).text = getString(R.string.speaking_info,
                info.language?.displayLanguage ?: getString(R.string.text_unknown),
                info.voice?.name ?: info.defaultEngine ?: getString(R.string.text_unknown))
        }
    }

    /**
     * The flow is collected in the view's scope, so collection ends with that scope; action runs
     * for each value emitted. The !! throws if the scope is null.
     */
    private fun <T> show(flow: Flow<T>, action: (T) -> Unit) {
        viewCoroutineScope!!.launch { flow.collect(action) }
    }

    /** Sends [action] to the player service, starting it if it does not run. */
    private fun command(action: String) {
        // startService starts the service if needed and delivers the intent, with its action, to
        // the running service.
        requireContext().startService(Intent(requireContext(), PlayerService::class.java).setAction(action))
    }

    /**
     * The player's fullscreen setting applies only while this screen is resumed; onPause switches
     * back to the setting for other places. Nothing happens if the activity is not a MainActivity
     * or has no listener.
     */
    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.fullscreenListener?.onFullscreenChanged(App.instance.themeSettings.fullscreen.value.inCardPlayer)
    }

    override fun onPause() {
        super.onPause()
        (activity as? MainActivity)?.fullscreenListener?.onFullscreenChanged(App.instance.themeSettings.fullscreen.value.inOtherPlaces)
    }

    /**
     * Tied to onDestroy rather than onDestroyView, so the service outlives the view as long as the
     * fragment exists.
     */
    override fun onDestroy() {
        super.onDestroy()
        requireContext().stopService(Intent(requireContext(), PlayerService::class.java))
    }

    companion object {
        /**
         * Key of the deck id that onViewCreated reads.
         */
        const val ARG_DECK_ID = "deckId"

        fun create(deckId: Long) = PlayerFragment().apply { arguments = Bundle().apply { putLong(ARG_DECK_ID, deckId) } }
    }
}
